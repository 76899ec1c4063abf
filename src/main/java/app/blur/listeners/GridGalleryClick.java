/*
 * Opens Gallery_GridActivity from MainActivity. On Android M and later, if either of the two
 * permissions is missing, it requests both instead. After navigating, it shows the interstitial ad
 * if one is loaded.
 */
package app.blur.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.auto.blur.background.activity.Gallery_GridActivity;
import com.auto.blur.background.activity.MainActivity;

public class GridGalleryClick implements View.OnClickListener{
    public final MainActivity activity;
    public GridGalleryClick(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (!MainActivity.isPermissionGranted(activity, MainActivity.getPermissions()[0]) || !MainActivity.isPermissionGranted(activity, MainActivity.getPermissions()[1]))) {
            // Request code 100 marks this request; nothing is opened after asking.
            ActivityCompat.requestPermissions(activity, MainActivity.getPermissions(), 100);
        } else {
            // The intent is built on the application context and carries no extras.
            Intent galleryIntent = new Intent(activity.getApplicationContext(), Gallery_GridActivity.class);
            activity.startActivity(galleryIntent);
            // Exceptions from the ad calls are caught after navigation has started, so they cannot
            // stop the screen from opening.
            try {

                // show() is called only when isLoaded() on the same object returns true.
                if (MainActivity.getInterstitialAd(activity).isLoaded()) {
                    MainActivity.getInterstitialAd(activity).show();
                }

            } catch (Exception e) {
            }
        }
    }
}
