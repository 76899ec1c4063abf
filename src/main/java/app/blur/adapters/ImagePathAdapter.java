package app.blur.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.Gallery_GridActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;

/**
 * Grid cells of the saved pictures, shown through the image loader and the display options that
 * Gallery_GridActivity configures.
 */
public class ImagePathAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> paths;

    public ImagePathAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_path_item, parent, false);
        }
        // The loader takes URIs: a plain path is wrapped as a file:// one.
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(paths.get(position)),
                (ImageView) convertView, ((Gallery_GridActivity) context).options);
        return convertView;
    }
}
