// Stand-in (working replacement) for AndroidX AppCompat's ActionBar: hands each call on to the platform android.app.ActionBar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowHomeEnabled(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    /** The drawable of the up button. */
    public void setHomeAsUpIndicator(int drawableRes) {
        bar.setHomeAsUpIndicator(drawableRes);
    }

    /** The up button, which reports android.R.id.home. */
    public void setDisplayHomeAsUpEnabled(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }
}
