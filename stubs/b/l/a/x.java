// Stand-in (working replacement) for AndroidX FragmentTransaction: hands on to a platform FragmentTransaction.
package b.l.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class x {
    public final FragmentTransaction transaction;

    public x(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** add: the fragment's view goes into the container with that id. */
    public x a(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    /** commit, run at once, so the fragment's view exists when this returns. */
    public void a() {
        transaction.commitNow();
    }
}
