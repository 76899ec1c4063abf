// Stand-in (working replacement) for AndroidX Fragment: a platform android.app.Fragment whose hooks call the obfuscated ones.
package androidx.fragment.app;

import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    /** onDetach, under the name the app overrides. */
    public void M() {
    }

    /** onCreate, under the name the app overrides. */
    public void c(Bundle savedInstanceState) {
    }

    /** getArguments. */
    public Bundle j() {
        return getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        M();
    }
}
