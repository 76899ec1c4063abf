/*
 * Click handler that only closes the given dialog. The ManualBlur_Activity and its drawing are
 * left untouched.
 */
package app.blur.listeners;

import android.app.Dialog;
import android.view.View;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class DismissDialogClick implements View.OnClickListener {
    public final ManualBlur_Activity activity;
    public final Dialog dialog;
    public DismissDialogClick(ManualBlur_Activity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
