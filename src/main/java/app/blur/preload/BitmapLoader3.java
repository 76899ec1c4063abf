/*
 * Runnable that decodes the fourth listed resource of its BitmapPreloader and stores the resulting
 * texture id in preloaded3.
 */
package app.blur.preload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class BitmapLoader3 implements Runnable {

    public final BitmapPreloader owner;

    public BitmapLoader3(BitmapPreloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Decode the fourth resource and keep the converted result in slot 3.
        Bitmap originalImage = BitmapFactory.decodeResource(BitmapPreloader.getContext(owner).getResources(), BitmapPreloader.getResourceIds(owner).get(3));
        // loadTexture makes OpenGL calls, so run() needs a current GL context; the true flag
        // recycles the decoded bitmap.
        owner.preloaded3 = OpenGlUtils.loadTexture(originalImage, OpenGlUtils.NO_TEXTURE, true);
    }
}
