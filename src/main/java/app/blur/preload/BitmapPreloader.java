package app.blur.preload;

import android.content.Context;

import e.a.a.a.a.a.c_2;

import java.util.List;

/**
 * A filter over five textures: its init work (BitmapLoader0..4) decodes the five drawable
 * resources and loads them as the textures preloaded0..4.
 */
public class BitmapPreloader extends c_2 {
    private final Context context;
    private final List<Integer> resourceIds;
    public int preloaded0, preloaded1, preloaded2, preloaded3, preloaded4;

    public BitmapPreloader(Context context, List<Integer> resourceIds) {
        this.context = context;
        this.resourceIds = resourceIds;
        a(new BitmapLoader0(this));
        a(new BitmapLoader1(this));
        a(new BitmapLoader2(this));
        a(new BitmapLoader3(this));
        a(new BitmapLoader4(this));
    }

    public static Context getContext(BitmapPreloader preloader) {
        return preloader.context;
    }

    public static List<Integer> getResourceIds(BitmapPreloader preloader) {
        return preloader.resourceIds;
    }
}
