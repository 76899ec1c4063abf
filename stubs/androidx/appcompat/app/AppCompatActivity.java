// Stand-in (working replacement) for AndroidX AppCompat's AppCompatActivity: a platform Activity whose support bar and fragment manager hand on to the platform ones.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    /** The toolbar becomes the platform action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The platform bar, wrapped; null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Transactions go to the platform fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }
}
