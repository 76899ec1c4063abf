package app.image.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 *  Segments the person from an image using a TensorFlow model
 */
public class PersonSegmenter {
    /**
     * Shared by every caller and null until loadModel succeeds.
     */
    public static TensorFlowInferenceInterface model;
    public static Context appContext;

    public static synchronized boolean isModelLoaded(){
        return model != null;
    }

    /**
     * Returns null for a null source. Otherwise it draws the whole source stretched into a new
     * ARGB_8888 bitmap.
     */
    public static Bitmap resizeBitmap(Bitmap src, int newWidth, int newHeight) {
        if (src == null) {
            return null;
        }

        Bitmap dst = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dst);

        Rect srcRect = new Rect(0, 0, src.getWidth(), src.getHeight());
        Rect dstRect = new Rect(0, 0, newWidth, newHeight);

        canvas.drawBitmap(src, srcRect, dstRect, null);

        return dst;
    }


    /**
     * Loads the graph from the app assets into the shared model. Synchronized with segmentMask, so
     * the model is not replaced during inference.
     */
    public static synchronized boolean loadModel(Context context) {

        appContext = context;
        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(new File("file:///android_asset/train_model.pb"));
        } catch (FileNotFoundException fe) {
            // ignored
        }

        model = new TensorFlowInferenceInterface(context.getAssets(), "file:///android_asset/train_model.pb");

        if (model == null) {
            return false;
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ioe) {
                // ignored
            }
        }
        return true;
    }

    /** Scales the bitmap to fit 513x513, segments it, scales the mask back to the
     *  original size and caches the result.
     * */
    public static int[] segment(Bitmap bitmap){

        int w1 = bitmap.getWidth();
        int h1 = bitmap.getHeight();


        // The longer side becomes 513 and the other keeps the aspect ratio. For example, 1026x513
        // gives ratio 0.5 and a size of 513x257.
        int targetSize = 513;
        float targetRatio = targetSize / (float)Math.max( bitmap.getWidth(), bitmap.getHeight());
        int targetW = Math.round(w1*targetRatio);
        int targetH = Math.round(h1*targetRatio);

        //resize to maximum 513x513 bitmap
        bitmap = resizeBitmap(bitmap, targetW, targetH);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // compute maskpixels
        int[] maskPixels = segmentMask(bitmap, 1);

        // store to bitmap
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The mask comes from segmentMask with blur 1, so it holds opaque black or 0.
        newBitmap.setPixels(maskPixels, 0, w, 0,0,w,h);

        // scale up to original size
        Bitmap b2 = resizeBitmap(newBitmap, w1, h1);

        // The mask is read back at the original size. normalizeMask then maps only exact opaque
        // black to 1.
        int[] finalPixels = new int[b2.getWidth() * b2.getHeight()];
        b2.getPixels(finalPixels, 0, b2.getWidth(),0,0,b2.getWidth(),b2.getHeight());

        finalPixels = normalizeMask(finalPixels);

        //cache the result
        ScaleCache.pixelCache = finalPixels;

        return finalPixels;
    }


    /** Runs the segmentation on the input bitmap (it must be 513x513 or less);
     * it returns a result pixels as an array of integers;
     * it uses the pixel label prediction to create
     * a binary mask with opaque black in pixels with the person label; 0 otherwise
     * */
    public static synchronized int[] segmentMask(Bitmap bm, int blur) {
        // Returns null for a null bitmap or for either side above 513.
        if (bm == null)
            return null;

        int w = bm.getWidth();
        int h = bm.getHeight();

        if (w > 513 || h > 513) {
            return null;
        }

        // extract rgb data in the form of a one int[]
        // with values [RGB, RGB, RGB, ...]
        int[] intValues = new int[w * h];
        // Three bytes per pixel in R, G, B order; alpha is dropped. This matches the fed shape of
        // 1, h, w, 3.
        byte[] rgbData = new byte[w * h * 3];
        int[] mxPredictions = new int[w * h];

        bm.getPixels(intValues, 0, w, 0, 0, w, h);

        for (int i = 0; i < intValues.length; i++) {
            int rgb = intValues[i];

            int iR = (rgb >> 16) & 0xFF;
            int iG = (rgb >> 8) & 0xFF;
            int iB = rgb & 0xFF;

            rgbData[i * 3 + 0] = (byte)iR;
            rgbData[i * 3 + 1] = (byte)iG;
            rgbData[i * 3 + 2] = (byte)iB;
        }

        // feed the rgbData to model
        model.feed("ImageTensor", rgbData, 1L, h, w, 3);

        String[] outputNodes = new String[1];
        outputNodes[0] = "SemanticPredictions";
        model.run(outputNodes, true);
        model.fetch("SemanticPredictions", mxPredictions);

        // evaluating which class in image is closest to the center;
        // assume the most frequent class close to the center is the person
        final double weight = 1.04;

        // Counts pixels per label, skipping label 0. Labels are used as indices, so they must be
        // below 256.
        double[] accum = new double[256];
        for(int i = 0; i < h; i++)
            for(int j = 0; j < w; j++)
                if(mxPredictions[i*w +j] != 0)
                    accum[mxPredictions[(i)*w+j]]++;

        // Each pixel in the central 20x20 window, clipped to the image, multiplies its label's
        // count by 1.04. A label covering k of those pixels gains a factor of 1.04^k.
        for(int i = Math.max(0, h/2-10); i < Math.min(h, h/2+10); i++)
            for(int j = Math.max(0, w/2-10); j < Math.min(w, w/2+10); j++)
                accum[mxPredictions[(i)*w+j]] *= weight;

        // locate the person class
        double cnt = 0;
        // If every prediction is 0, pL stays 0.
        int pL = 0;
        for(int i = 1; i < 256; i++)
            if(cnt < accum[i]){
                cnt = accum[i];
                pL = i;
            }

        // Now,
        // compute the mask, i.e., opaque black at the person position;
        // make all other pixels transparent;

        if (blur != 0) {
            // mask is indexed [x][y] and holds 1 for label pL, 0 otherwise.
            int [][] mask = new int[w][h];

            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    mask[i][j] = mxPredictions[j*w+i] == pL ? 1 : 0;
                }
            }

            // A positive blur erodes by blur pixels. A negative blur grows the mask by |blur|
            // pixels through thresholdDistance.
            if (blur > 0)
                erodeMask(mask, Math.abs(blur));
            else
                thresholdDistance(mask, Math.abs(blur));

            return toPixels(mask, w, h);
        } else {

            // Pixels of label pL become opaque black; all others become 0.
            for (int i = 0; i < h; i++)
                for (int j = 0; j < w; j++)
                    mxPredictions[i * w + j] = mxPredictions[i * w + j] == pL ? 0xff000000 : 0;
        }

        return mxPredictions;
    }

    /**
     * Maps opaque black to 1 in place and returns the same array.
     */
    public static int[] normalizeMask(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == 0xff000000)
                pixels[i] = 1;
            if (pixels[i] == 0)
                pixels[i] = 0;
        }

        return pixels;
    }
    /**
     * A cell equal to 1 becomes opaque black and any other value becomes 0, turning [x][y] back
     * into row-major order.
     */
    public static int[] toPixels(int[][] mask, int w, int h) {
        int pixels [] = new int[w*h];

        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                pixels[j*w+i] = mask[i][j] == 1 ? 0xff000000 : 0;
            }
        }

        return pixels;
    }

    /**
     * Replaces each cell in place with its city-block distance to the nearest cell equal to 1. The
     * start value w+h exceeds any such distance. For example, a cell two right and one below a set
     * cell gets 3.
     */
    public static int[][] distanceTransform(int[][] mask) {
        for (int x = 0; x < mask.length; x++) {
            for (int y = 0; y < mask[x].length; y++) {
                if (mask[x][y] == 1)
                    mask[x][y] = 0;
                else {
                    mask[x][y] = mask.length +mask[x].length;
                    if (x > 0)
                        mask[x][y] = Math.min(mask[x][y], mask[x - 1][y] + 1);
                    if (y > 0)
                        mask[x][y] = Math.min(mask[x][y], mask[x][y - 1] + 1);
                }

            }
        }
        // The backward pass takes neighbours to the right and below. The forward pass already
        // covered left and above.
        for (int x = mask.length -1; x >= 0; x--) {
            for (int y = mask[x].length -1; y >= 0; y--) {
                if (x +1 < mask.length )
                    mask[x][y] = Math.min(mask[x][y],mask[x+1][y]+1);
                if (y+1 < mask[x].length)
                    mask[x][y] = Math.min(mask[x][y], mask[x][y+1]+1);
            }
        }

        return mask;

    }

    /**
     * Sets every cell within d steps of a 1 cell to 1, and all others to 0.
     */
    public static int[][] thresholdDistance(int [][] mask, int d) {
        distanceTransform(mask);
        for (int x = 0; x < mask.length; x++)
            for (int y = 0; y < mask[x].length; y++)
                mask[x][y] = mask[x][y] <= d ? 1 : 0;
        return mask;
    }

    /**
     * Inverts, grows the inverted mask by d, and inverts back. Set cells within d steps of an
     * unset cell are cleared.
     */
    public static int[][] erodeMask(int [][] mask, int d) {
        for (int x = 0; x < mask.length; x++)
            for (int y = 0; y < mask[x].length; y++)
                mask[x][y] = 1 - mask[x][y];

        distanceTransform(mask);
        for (int x = 0; x < mask.length; x++)
            for (int y = 0; y < mask[x].length; y++)
                mask[x][y] = mask[x][y] <= d ? 1 : 0;

        for (int x = 0; x < mask.length; x++)
            for (int y = 0; y < mask[x].length; y++)
                mask[x][y] = 1 - mask[x][y];

        return mask;
    }

}
