/*
 * Closes the dialog and starts MainActivity using the application context. It then finishes the
 * CustomAdActivity, so pressing back from the main screen does not return to this one. No flags or
 * extras are set on the intent.
 */
package app.blur.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.auto.blur.background.activity.CustomAdActivity;
import com.auto.blur.background.activity.MainActivity;

public class DialogHomeClick implements View.OnClickListener {

    public final CustomAdActivity activity;
    public final AlertDialog dialog;
    public DialogHomeClick(CustomAdActivity activity, AlertDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();

        Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(i);
        activity.finish();

    }
}
