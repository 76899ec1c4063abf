// Stand-in (working replacement) for the image loader c.d.a: a load request, decoded synchronously.
package c.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import c.d.a.d.d.b.b_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Loads a plain file path or a content://, android.resource:// or file:// URI into an ImageView. */
public class d_2 {
    public final Context context;
    public final String model;
    public c.d.a.h.d_2<String, b_2> listener;
    public int placeholder;

    public d_2(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    /** Listener told of success or failure. */
    public d_2 a_11(c.d.a.h.d_2<String, b_2> listener) {
        this.listener = listener;
        return this;
    }

    /** Drawable resource shown first, and kept when the load fails. */
    public d_2 a_6(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Shows the placeholder, then decodes the model. On success the listener's success callback
     * runs, and the drawable is set unless it returned true; on failure the failure callback runs.
     */
    public c.d.a.h.b.j<b_2> a(final ImageView view) {
        c.d.a.h.b.j<b_2> target = view::setImageDrawable;
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Bitmap bitmap = null;
        Exception error = null;
        try (InputStream in = Uri.parse(model).getScheme() == null ? new FileInputStream(model)
                : context.getContentResolver().openInputStream(Uri.parse(model))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            error = e;
        }
        if (bitmap == null) {
            if (listener != null) {
                listener.a(error != null ? error : new IOException("cannot decode " + model), model, target, true);
            }
            return target;
        }
        b_2 drawable = new b_2(context.getResources(), bitmap);
        if (listener == null || !listener.a(drawable, model, target, false, true)) {
            target.a(drawable);
        }
        return target;
    }
}
