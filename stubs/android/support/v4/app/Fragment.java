// Stand-in (plain) for the Support Library's Fragment: Glide 3.7.0 names it in Glide.with's overloads; the app uses none.
package android.support.v4.app;

public class Fragment {
}
