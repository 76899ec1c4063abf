// Stand-in (plain) for the Support Library's FragmentActivity: Glide 3.7.0 names it in Glide.with's overloads; the app uses none.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
