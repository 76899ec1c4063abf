// Stand-in (working replacement) for AndroidX FragmentTransaction: hands on to a platform FragmentTransaction.
package androidx.fragment.app;

public class FragmentTransaction {
    public final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** The fragment's view goes into the container with that id. */
    public FragmentTransaction add(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    /** Runs at once, so the fragment's view exists when this returns. */
    public void commitNow() {
        transaction.commitNow();
    }
}
