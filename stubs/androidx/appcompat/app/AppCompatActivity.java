// Stand-in (working replacement) for AndroidX AppCompat's AppCompatActivity: a platform Activity whose support bar and fragment manager hand on to the platform ones.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    /** setSupportActionBar: the toolbar becomes the platform action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar: the platform bar, wrapped; null when the window has none. */
    public ActionBar j() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** getSupportFragmentManager: transactions go to the platform fragment manager. */
    public FragmentManager d() {
        return new FragmentManager(this);
    }
}
