// Stand-in (working replacement) for the image loader c.d.a: entry point; local files and URIs only, no network.
package c.d.a;

import android.content.Context;

/** Loader bound to a context. */
public class i_2 {
    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    public static i_2 b(Context context) {
        return new i_2(context);
    }

    /** A request for a file path or a content://, android.resource:// or file:// URI. */
    public d_2 a(String model) {
        return new d_2(context, model);
    }
}
