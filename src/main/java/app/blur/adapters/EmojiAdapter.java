/*
 * Feeds a grid with one ImageView per asset name in names, opening each file from the assets'
 * emoji folder when its view is requested. getItem returns the name and the item id is the
 * position itself.
 */
package app.blur.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * One cell per image in the emoji assets folder. A file that cannot be opened leaves its cell
 * empty.
 */
public class EmojiAdapter extends BaseAdapter {
    public final ArrayList<String> names;
    public final Context context;

    public EmojiAdapter(ArrayList<String> names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh ImageView is built on every call; convertView is not consulted.
        ImageView cell = new ImageView(context);
        // Try-with-resources closes the asset stream once the drawable is built, and the asset
        // name is also passed as the drawable's source name.
        try (InputStream emoji = context.getAssets().open("emoji/" + names.get(position))) {
            cell.setImageDrawable(Drawable.createFromStream(emoji, names.get(position)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cell;
    }
}
