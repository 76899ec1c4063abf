package app.blur.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.blur.editor.core.data.AppConstants;

import com.auto.blur.background.activity.MainEditActivity;
import com.auto.blur.background.activity.ManualBlur_Activity;

/**
 * Captures the manual-blur layout into AppConstants.sharedBitmap and opens MainEditActivity, then
 * runs the optional ad step.
 */
public class ManualSaveClick implements View.OnClickListener {
    public final ManualBlur_Activity activity;
    public final AlertDialog dialog;
    public ManualSaveClick(ManualBlur_Activity activity, AlertDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        /*
        *  ManualBlur_Activity -> MainEditActivity
        */
        dialog.dismiss();
        // Called before the capture, so whatever they change in editorLayout is part of the copied
        // bitmap; enterBrushMode redraws the strokes without the restore tint.
        activity.enterBrushMode();
        activity.enterPanMode();
        activity.editorLayout.setDrawingCacheEnabled(true);
        // The cache is copied before it is disabled, because disabling the drawing cache releases
        // the cached bitmap.
        AppConstants.sharedBitmap = Bitmap
                .createBitmap(activity.editorLayout.getDrawingCache());
        activity.editorLayout.setDrawingCacheEnabled(false);
        Intent intent = new Intent(activity, MainEditActivity.class);
        activity.startActivity(intent);

        try {

            // show() is called only when isLoaded() returns true; any exception is caught and
            // dropped.
            if (ManualBlur_Activity.getInterstitialAd(activity).isLoaded()) {
                ManualBlur_Activity.getInterstitialAd(activity).show();
            }

        } catch (Exception e) {
        }
    }

}
