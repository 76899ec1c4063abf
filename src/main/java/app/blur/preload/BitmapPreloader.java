package app.blur.preload;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.util.List;

/**
 * A filter over five textures: its init work (BitmapLoader0..4) decodes the five drawable
 * resources and loads them as the textures preloaded0..4.
 */
public class BitmapPreloader extends GPUImageFilter {
    private final Context context;
    private final List<Integer> resourceIds;
    public int preloaded0, preloaded1, preloaded2, preloaded3, preloaded4;

    public BitmapPreloader(Context context, List<Integer> resourceIds) {
        this.context = context;
        this.resourceIds = resourceIds;
        runOnDraw(new BitmapLoader0(this));
        runOnDraw(new BitmapLoader1(this));
        runOnDraw(new BitmapLoader2(this));
        runOnDraw(new BitmapLoader3(this));
        runOnDraw(new BitmapLoader4(this));
    }

    public static Context getContext(BitmapPreloader preloader) {
        return preloader.context;
    }

    public static List<Integer> getResourceIds(BitmapPreloader preloader) {
        return preloader.resourceIds;
    }
}
