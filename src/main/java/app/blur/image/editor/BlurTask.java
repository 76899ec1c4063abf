package app.blur.image.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.image.effects.BlurFilter;
import app.image.effects.ScaleCache;
import app.image.effects.SmearFilter;

import com.auto.blur.background.activity.AutoBlur_Activity;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Blurs the background of the source by the type in ScaleCache.blurType (BlurFragment's order:
 * 0 Simple, 1 Line, 2 Classic, 3 Cartoon, 4 Box, 5 Cross, 6 Embross) at the given level, keeps the
 * person's pixels (ScaleCache.pixelCache, 1 = person), and shows the result in the activity's
 * imageView, keeping it in ScaleCache.resultBitmap. The mask must have the source's size.
 */
public class BlurTask extends AsyncTask<Void, Void, Bitmap> {
    public final Context context;
    public final AutoBlur_Activity activity;
    public final Bitmap source;
    public final int level;

    public BlurTask(Context context, AutoBlur_Activity activity, Bitmap source, int level) {
        this.context = context;
        this.activity = activity;
        this.source = source;
        this.level = level;
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] person = new int[w * h];
        int[] pixels = new int[w * h];
        source.getPixels(person, 0, w, 0, 0, w, h);
        blurBackground().getPixels(pixels, 0, w, 0, 0, w, h);
        int[] mask = ScaleCache.pixelCache;
        for (int i = 0; i < pixels.length; i++) {
            if (mask[i] == 1) {
                pixels[i] = person[i];
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** The whole source in the chosen type; the level is the blur radius in pixels (x10 for Classic and Box). */
    public Bitmap blurBackground() {
        BlurFilter blur = new BlurFilter();
        switch (ScaleCache.blurType) {
            case 1:
                return new SmearFilter().apply(source, 1);
            case 5:
                return new SmearFilter().apply(source, 0);
            case 3:
            case 6:
                // Cartoon and Embross are GPU filters (the renderer's stand-in applies none).
                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setFilter(new GPUImageFilter());
                return gpuImage.getBitmapWithFilterApplied(source);
            case 2:
                blur.radius = blur.sigma = 10 * level;
                return blur.blur(source);
            case 4:
                blur.passes = 1;
                blur.radius = blur.sigma = 10 * level;
                return blur.blur(source);
            default:
                blur.radius = blur.sigma = level;
                return blur.blur(source);
        }
    }

    @Override
    public void onPostExecute(Bitmap result) {
        ScaleCache.resultBitmap = result;
        activity.imageView.setImageBitmap(result);
    }
}
