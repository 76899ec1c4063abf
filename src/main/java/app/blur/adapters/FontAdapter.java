/*
 * Lists font files for a picker. Every row is inflated from the given layout, and its img_preview
 * TextView gets a typeface loaded from the assets at prefix plus the file name. getItem hands back
 * the bare file name, while the tag holds the full asset path, so a click handler can load the
 * font without knowing the prefix.
 */
package app.blur.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.auto.blur.background.R;

/**
 * One row per font file. The row's img_preview shows its font and carries the asset path
 * (prefix + file) as its tag, which FontItemClickListener loads.
 */
public class FontAdapter extends BaseAdapter {
    public final Context context;
    public final int layout;
    public final String[] fonts;
    public final String prefix;

    public FontAdapter(Context context, int layout, String[] fonts, String prefix) {
        this.context = context;
        this.layout = layout;
        this.fonts = fonts;
        this.prefix = prefix;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated per call, using parent only for layout parameters because
        // attachToRoot is false.
        View row = LayoutInflater.from(context).inflate(layout, parent, false);
        TextView preview = row.findViewById(R.id.img_preview);
        preview.setTypeface(Typeface.createFromAsset(context.getAssets(), prefix + fonts[position]));
        preview.setTag(prefix + fonts[position]);
        return row;
    }
}
