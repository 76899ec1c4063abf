/*
 * Moves the auto-blurred result into the editor. It takes a snapshot of the activity's
 * editorLayout, stores it in AppConstants.sharedBitmap and starts MainEditActivity. Then it shows
 * the interstitial ad if one is loaded.
 */
package app.blur.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.blur.editor.core.data.AppConstants;

import com.auto.blur.background.activity.AutoBlur_Activity;
import com.auto.blur.background.activity.MainEditActivity;

public class AutoBlurEditClick implements View.OnClickListener {
    public final AutoBlur_Activity activity;
    public AutoBlurEditClick(AutoBlur_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        /*
                 *  AutoBlur_Activity -> MainEditActivity
                 */

        activity.editorLayout.setDrawingCacheEnabled(true);
        // The snapshot passes to MainEditActivity only through the static sharedBitmap, because
        // the intent below carries no extras.
        AppConstants.sharedBitmap = Bitmap
                .createBitmap(activity.editorLayout.getDrawingCache());
        activity.editorLayout.setDrawingCacheEnabled(false);
        Intent intent = new Intent(activity, MainEditActivity.class);
        // The ad check comes after startActivity, and its exceptions are caught, so an ad failure
        // cannot block opening the editor.
        activity.startActivity(intent);
        try {

            // show() runs only when isLoaded() is true; exceptions from either call are dropped.
            if (AutoBlur_Activity.getInterstitialAd(activity).isLoaded()) {
                AutoBlur_Activity.getInterstitialAd(activity).show();
            }

        } catch (Exception e) {
        }
    }
}
