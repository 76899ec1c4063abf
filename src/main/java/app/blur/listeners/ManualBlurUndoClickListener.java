/*
 * Forwards an undo-button click to the manual-blur activity it holds; ManualBlurRedoClickListener
 * wires redo the same way.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class ManualBlurUndoClickListener implements View.OnClickListener {
    public final ManualBlur_Activity activity;

    public ManualBlurUndoClickListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click runs activity.undo().
        this.activity.undo();
    }
}
