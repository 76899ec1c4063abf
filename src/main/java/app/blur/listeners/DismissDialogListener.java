/*
 * Click handler that dismisses the given dialog and nothing more, so the activity stays open and
 * its state is unchanged.
 */
package app.blur.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class DismissDialogListener implements View.OnClickListener {
    public final ManualBlur_Activity activity;
    public final AlertDialog dialog;

    public DismissDialogListener(final ManualBlur_Activity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
