/*
 * Runnable that decodes the first listed resource of its BitmapPreloader and stores the resulting
 * texture id in preloaded0.
 */
package app.blur.preload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class BitmapLoader0 implements Runnable {

    public final BitmapPreloader owner;

    public BitmapLoader0(BitmapPreloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Decode the first resource and keep the converted result in slot 0.
        Bitmap originalImage = BitmapFactory.decodeResource(BitmapPreloader.getContext(owner).getResources(), BitmapPreloader.getResourceIds(owner).get(0));
        // loadTexture makes OpenGL calls, so run() needs a current GL context; the true flag
        // recycles the decoded bitmap.
        owner.preloaded0 = OpenGlUtils.loadTexture(originalImage, OpenGlUtils.NO_TEXTURE, true);
    }
}
