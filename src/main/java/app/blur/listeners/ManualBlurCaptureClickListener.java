/*
 * Click handler that opens the activity's save dialog. Everything that follows is handled by the
 * activity.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class ManualBlurCaptureClickListener implements View.OnClickListener {
    public final ManualBlur_Activity activity;

    public ManualBlurCaptureClickListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showSaveDialog();
    }
}
