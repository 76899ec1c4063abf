// Stand-in (working replacement) for AndroidX Core's ContextCompat: hands on to the platform Context.
package b.h.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** getDrawable. */
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
