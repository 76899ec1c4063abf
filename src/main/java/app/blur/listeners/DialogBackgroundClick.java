/*
 * Closes the dialog, moves the activity's whole task to the back and finishes the
 * CustomAdActivity. The click hides the app and ends this screen rather than returning to an
 * earlier one.
 */
package app.blur.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.auto.blur.background.activity.CustomAdActivity;

public class DialogBackgroundClick implements View.OnClickListener {

    public final CustomAdActivity activity;
    public final AlertDialog dialog;
    public DialogBackgroundClick(CustomAdActivity activity, AlertDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();

        activity.moveTaskToBack(true);
        activity.finish();

    }
}
