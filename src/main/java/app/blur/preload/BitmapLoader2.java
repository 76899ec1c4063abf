/*
 * Runnable that decodes the third listed resource of its BitmapPreloader and stores the resulting
 * texture id in preloaded2.
 */
package app.blur.preload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class BitmapLoader2 implements Runnable {

    public final BitmapPreloader owner;

    public BitmapLoader2(BitmapPreloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Decode the third resource and keep the converted result in slot 2.
        Bitmap originalImage = BitmapFactory.decodeResource(BitmapPreloader.getContext(owner).getResources(), BitmapPreloader.getResourceIds(owner).get(2));
        // loadTexture makes OpenGL calls, so run() needs a current GL context; the true flag
        // recycles the decoded bitmap.
        owner.preloaded2 = OpenGlUtils.loadTexture(originalImage, OpenGlUtils.NO_TEXTURE, true);
    }
}
