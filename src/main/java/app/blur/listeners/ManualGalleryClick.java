/*
 * Opens GalleryActivity for the manual-blur flow from MainActivity. On Android M and later, if
 * either of MainActivity's two permissions is missing, it requests both instead of opening the
 * gallery.
 */
package app.blur.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.blur.utils.ExtraKeys;

import com.auto.blur.background.activity.GalleryActivity;
import com.auto.blur.background.activity.MainActivity;

public class ManualGalleryClick implements View.OnClickListener {
    public final MainActivity activity;
    public ManualGalleryClick(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (!MainActivity.isPermissionGranted(activity, MainActivity.getPermissions()[0]) || !MainActivity.isPermissionGranted(activity, MainActivity.getPermissions()[1]))) {
            // Request code 100 marks this request in the permission result; this click does not
            // open the gallery afterwards.
            ActivityCompat.requestPermissions(activity, MainActivity.getPermissions(), 100);
        } else {
            Intent galleryIntent = new Intent(activity, GalleryActivity.class);
            galleryIntent.putExtra(ExtraKeys.MODE_KEY, "1");
            // The value "manual" here is what distinguishes this launcher from the auto and editor
            // ones.
            galleryIntent.putExtra("blur", "manual");
            activity.startActivity(galleryIntent);
        }
    }
}
