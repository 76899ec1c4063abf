// Stand-in (working replacement) for AndroidX AppCompat's ActionBar: hands each call on to the platform android.app.ActionBar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayShowHomeEnabled. */
    public void e(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    /** setHomeAsUpIndicator: the drawable of the up button. */
    public void a(int drawableRes) {
        bar.setHomeAsUpIndicator(drawableRes);
    }

    /** setDisplayHomeAsUpEnabled: the up button, which reports android.R.id.home. */
    public void d(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }
}
