// Stand-in (plain) for the GPU image renderer e.a.a.a.a: texture upload (no GL here).
package e.a.a.a.a.b;

import android.graphics.Bitmap;

public class a_2 {
    public static int nextId = 1;

    /**
     * "Uploads" the bitmap: returns usedTexId unless it is -1 (no texture), else a new id counted
     * from 1. Recycles the bitmap when asked.
     */
    public static int a(Bitmap bitmap, int usedTexId, boolean recycle) {
        int id = usedTexId != -1 ? usedTexId : nextId++;
        if (recycle) {
            bitmap.recycle();
        }
        return id;
    }
}
