/*
 * Multiplies dp by the display density and rounds: 10 dp at density 1.5 is 15 px.
 */
package app.blur.listeners;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DensityUtils {
    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
