// Stand-in (plain) for the GPU image renderer GPUImage: texture upload (no GL here).
package jp.co.cyberagent.android.gpuimage.util;

import android.graphics.Bitmap;

public class OpenGlUtils {
    public static final int NO_TEXTURE = -1;
    public static int nextId = 1;

    /**
     * "Uploads" the bitmap: returns usedTexId unless it is NO_TEXTURE, else a new id counted
     * from 1. Recycles the bitmap when asked.
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        int id = usedTexId != NO_TEXTURE ? usedTexId : nextId++;
        if (recycle) {
            bitmap.recycle();
        }
        return id;
    }
}
