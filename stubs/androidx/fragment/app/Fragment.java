// Stand-in (working replacement) for AndroidX Fragment: a platform android.app.Fragment, whose onCreate, onDetach and getArguments the app uses.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
