// Stand-in (plain) for the GPU image renderer GPUImage: applies no filter.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/** Runs the filter's queued init work and hands back an unfiltered copy of the bitmap. */
public class GPUImage {
    public GPUImageFilter filter;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** The bitmap "with the filter applied": a copy, unfiltered. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        filter.onDraw(OpenGlUtils.NO_TEXTURE, null, null);
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
