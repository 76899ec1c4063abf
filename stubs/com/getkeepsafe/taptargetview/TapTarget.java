// Stand-in (working replacement) for the showcase library: a target to show.
package com.getkeepsafe.taptargetview;

import android.view.View;

/** A view with a title and a description, the circle's radius and the shade's colour. */
public class TapTarget {
    public final View view;
    public final CharSequence title;
    public final CharSequence description;
    public boolean transparent;
    public int radius = 44;
    public int colorRes = android.R.color.holo_blue_dark;

    public TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }

    /** Whether the target shows through the circle untouched (else it is lightened). */
    public TapTarget transparentTarget(boolean transparent) {
        this.transparent = transparent;
        return this;
    }

    /** Circle radius in dp. */
    public TapTarget targetRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /** Colour resource of the shade. */
    public TapTarget outerCircleColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }
}
