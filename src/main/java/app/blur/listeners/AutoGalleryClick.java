/*
 * Opens GalleryActivity for the auto-blur flow from MainActivity. On Android M and later, if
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

public class AutoGalleryClick implements View.OnClickListener{
    public final MainActivity activity;
    public AutoGalleryClick(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (!MainActivity.isPermissionGranted(activity, MainActivity.getPermissions()[0]) || !MainActivity.isPermissionGranted(activity, MainActivity.getPermissions()[1]))) {
            // Request code 100 marks this request in the activity's permission result; this click
            // does not open the gallery after asking.
            ActivityCompat.requestPermissions(activity, MainActivity.getPermissions(), 100);
        } else {
            Intent galleryIntent = new Intent(activity, GalleryActivity.class);
            // Only the "blur" extra, "auto", differs from the other gallery launchers here, which
            // pass "manual" or "editor".
            galleryIntent.putExtra(ExtraKeys.MODE_KEY, "1");
            galleryIntent.putExtra("blur", "auto");
            activity.startActivity(galleryIntent);

        }
    }
}
