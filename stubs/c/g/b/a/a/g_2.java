// Stand-in (plain) for the ads SDK c.g.b.a.a: an interstitial ad that never loads.
package c.g.b.a.a;

import android.content.Context;

/** Every load fails at once with "no fill"; nothing is ever shown. */
public class g_2 {
    public static final int NO_FILL = 3;
    public b_2 listener;

    public g_2(Context context) {
    }

    /** Ad unit id (ignored). */
    public void a(String adUnitId) {
    }

    /** Reports failure to the listener, if one is set. */
    public void a(d_2 request) {
        if (listener != null) {
            listener.a(NO_FILL);
        }
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean b() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void c() {
    }
}
