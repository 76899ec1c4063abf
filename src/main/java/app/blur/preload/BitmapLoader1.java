/*
 * Runnable that decodes the second listed resource of its BitmapPreloader and stores the resulting
 * texture id in preloaded1.
 */
package app.blur.preload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class BitmapLoader1 implements Runnable {

    public final BitmapPreloader owner;

    public BitmapLoader1(BitmapPreloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Decode the second resource and keep the converted result in slot 1.
        Bitmap originalImage = BitmapFactory.decodeResource(BitmapPreloader.getContext(owner).getResources(), BitmapPreloader.getResourceIds(owner).get(1));
        // loadTexture makes OpenGL calls, so run() needs a current GL context; the true flag
        // recycles the decoded bitmap.
        owner.preloaded1 = OpenGlUtils.loadTexture(originalImage, OpenGlUtils.NO_TEXTURE, true);
    }
}
