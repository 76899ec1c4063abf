package app.blur.editor.core.data;

import android.content.Context;

import app.blur.preload.BitmapPreloader;

import com.auto.blur.background.R;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The editor's filters: the strip's items, and the filter for a position of the strip.
 */
public class FilterRepository {
    public static ArrayList<FilterItem> getFilterItems() {
        return new ArrayList<>(Arrays.asList(new FilterItem("Normal"), new FilterItem("Texture")));
    }

    /** 0 is the plain filter; 1 blends five textures, which BitmapPreloader loads on init. */
    public static GPUImageFilter getFilter(int position, Context context) {
        if (position == 1) {
            return new BitmapPreloader(context, Arrays.asList(R.drawable.side_one, R.drawable.side_two,
                    R.drawable.line_1, R.drawable.cross_5, R.drawable.placeholder));
        }
        return new GPUImageFilter();
    }
}
