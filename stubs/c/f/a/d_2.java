// Stand-in (working replacement) for the showcase library c.f.a: a target to show.
package c.f.a;

import android.view.View;

/** A view with a title and a description, the circle's radius and the shade's colour. */
public class d_2 {
    public final View view;
    public final CharSequence title;
    public final CharSequence description;
    public boolean transparent;
    public int radius = 44;
    public int colorRes = android.R.color.holo_blue_dark;

    public d_2(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static d_2 a(View view, CharSequence title, CharSequence description) {
        return new d_2(view, title, description);
    }

    /** Whether the target shows through the circle untouched (else it is lightened). */
    public d_2 a(boolean transparent) {
        this.transparent = transparent;
        return this;
    }

    /** Circle radius in dp. */
    public d_2 b(int radius) {
        this.radius = radius;
        return this;
    }

    /** Colour resource of the shade. */
    public d_2 a(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }
}
