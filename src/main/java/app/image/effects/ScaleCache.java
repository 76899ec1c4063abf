package app.image.effects;

import android.graphics.Bitmap;

/** Shared cache of bitmaps and mask pixels */

public class ScaleCache {
    public static int[] pixelCache;
    public static Bitmap resultBitmap, scaledBitmap, sourceBitmap;
    public static int maxSize = 1024;
    public static int blurType;

    /** Scales the bitmap so that its longer side equals the given size and keeps the result */

    public static Bitmap scaleToMax(Bitmap bitmap, int size) {


        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int w2, h2;

        // The longer side takes the given size and the shorter side is scaled and truncated. For
        // example, 2000x1000 at 1024 gives 1024x512.
        if (h > w) {
            h2 = size;
            w2 = (int) (size * (w / (float) h));
        } else if (w > h) {
            w2 = size;
            h2 = (int) (size * (h / (float) w));
        } else if (h == w) {
            h2 = w2 = size;
        } else {
            w2 = -1;
            h2 = -1;
        }

        // Overwrites the shared scaledBitmap. The false flag means no bilinear filtering.
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, w2, h2, false);



        return scaledBitmap;
    }


}
