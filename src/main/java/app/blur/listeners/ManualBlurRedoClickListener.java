/*
 * Forwards a redo-button click to the manual-blur activity it holds, and adds no state or checks
 * of its own.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class ManualBlurRedoClickListener implements View.OnClickListener {
    /**
     * Set once at construction; every click acts on this one activity.
     */
    public final ManualBlur_Activity activity;

    public ManualBlurRedoClickListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click runs activity.redo(), the counterpart of ManualBlurUndoClickListener's undo.
        this.activity.redo();
    }
}
