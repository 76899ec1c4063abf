// Stand-in (plain) for the ads SDK c.g.b.a.a: a native ad (none is ever served).
package c.g.b.a.a.b;

import android.graphics.drawable.Drawable;

public abstract class g_2 {
    /** Destroys the ad. */
    public abstract void a();

    /** Body. */
    public abstract CharSequence c();

    /** Call to action. */
    public abstract CharSequence d();

    /** Headline. */
    public abstract CharSequence e();

    /** Icon, or null. */
    public abstract a_2 f();

    /** An ad image. */
    public interface a_2 {
        Drawable a();
    }

    /** Hears a loaded native ad. */
    public interface b_2 {
        void a(g_2 ad);
    }
}
