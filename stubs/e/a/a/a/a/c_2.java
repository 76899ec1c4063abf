// Stand-in (plain) for the GPU image renderer e.a.a.a.a: applies no filter.
package e.a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;

/** Runs the filter's queued init work and hands back an unfiltered copy of the bitmap. */
public class c_2 {
    public e.a.a.a.a.a.c_2 filter;

    public c_2(Context context) {
    }

    /** Sets the filter. */
    public void a(e.a.a.a.a.a.c_2 filter) {
        this.filter = filter;
    }

    /** The bitmap "with the filter applied": a copy, unfiltered. */
    public Bitmap a(Bitmap bitmap) {
        filter.b();
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
