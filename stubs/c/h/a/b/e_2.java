// Stand-in (working replacement) for the image loader c.h.a: the loader, decoding local files and URIs synchronously.
package c.h.a.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;

/** One shared loader; a(g_2) must run before the first display. */
public class e_2 {
    public static e_2 instance;
    public g_2 config;

    public static e_2 b() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    public void a(g_2 config) {
        this.config = config;
    }

    /**
     * Shows the options' loading image, then decodes a plain path or a file:// or content:// URI
     * into the view. When decoding fails the loading image stays.
     */
    public void a(String uri, ImageView view, d_2 options) {
        view.setImageResource(options.loading);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.config;
        try (InputStream in = Uri.parse(uri).getScheme() == null ? new FileInputStream(uri)
                : config.context.getContentResolver().openInputStream(Uri.parse(uri))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, decode);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        } catch (Exception ignored) {
        }
    }
}
