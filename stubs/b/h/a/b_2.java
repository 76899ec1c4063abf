// Stand-in (working replacement) for AndroidX Core's ActivityCompat: hands on to the platform Activity.
package b.h.a;

import android.app.Activity;

public class b_2 {
    /** requestPermissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
