/*
 * Runnable that decodes the fifth listed resource of its BitmapPreloader and stores the resulting
 * texture id in preloaded4.
 */
package app.blur.preload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class BitmapLoader4 implements Runnable {

    public final BitmapPreloader owner;

    public BitmapLoader4(BitmapPreloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Decode the fifth resource and keep the converted result in slot 4.
        Bitmap originalImage = BitmapFactory.decodeResource(BitmapPreloader.getContext(owner).getResources(), BitmapPreloader.getResourceIds(owner).get(4));
        // loadTexture makes OpenGL calls, so run() needs a current GL context; the true flag
        // recycles the decoded bitmap.
        owner.preloaded4 = OpenGlUtils.loadTexture(originalImage, OpenGlUtils.NO_TEXTURE, true);
    }
}
