// Stand-in (plain) for the ads SDK c.g.b.a.a: a native ad loader that never loads.
package c.g.b.a.a;

import android.content.Context;

/** Every load fails at once with "no fill" on the builder's ad listener. */
public class c_2 {
    public final b_2 listener;

    public c_2(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        if (listener != null) {
            listener.a(g_2.NO_FILL);
        }
    }

    public static class a_2 {
        public b_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        /** Native ad listener (never called: no ad loads). */
        public a_2 a(c.g.b.a.a.b.g_2.b_2 loaded) {
            return this;
        }

        public a_2 a(b_2 listener) {
            this.listener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }
}
