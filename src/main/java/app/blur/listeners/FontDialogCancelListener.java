/*
 * Dialog button handler with an empty body. The alert dialog closes itself on a button press, and
 * nothing else changes.
 */
package app.blur.listeners;

import android.content.DialogInterface;

import com.auto.blur.background.activity.FontDialogActivity;

public class FontDialogCancelListener implements DialogInterface.OnClickListener {
    public final FontDialogActivity activity;

    public FontDialogCancelListener(FontDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
