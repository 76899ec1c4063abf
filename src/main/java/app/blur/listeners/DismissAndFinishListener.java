/*
 * Click handler that closes the given dialog and then ends the given activity.
 */
package app.blur.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class DismissAndFinishListener implements View.OnClickListener {
    public final ManualBlur_Activity activity;
    public final AlertDialog dialog;

    public DismissAndFinishListener(final ManualBlur_Activity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before finish() so the dialog is not left open on an activity that is closing.
        dialog.dismiss();
        activity.finish();
    }
}
