package app.blur.listeners;

import android.app.Dialog;
import android.view.View;

import com.auto.blur.background.activity.ManualBlur_Activity;

/**
 * Resets the drawing to the blurred source: clears history, redraws blurSource, and rebuilds
 * editedBitmap as its copy.
 */
public class ManualApplyClick implements View.OnClickListener {
    public final ManualBlur_Activity activity;
    public final Dialog dialog;
    public ManualApplyClick(ManualBlur_Activity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // History is cleared first, so no undo step leads back to pre-reset strokes.
        activity.clearHistory();
        activity.ourCanvas.drawBitmap(activity.blurSource, 0, 0, null);
        // The old bitmap is recycled before its reference is replaced, so its pixel memory is
        // released now.
        if (activity.editedBitmap != null) {
            activity.editedBitmap.recycle();
            activity.editedBitmap = null;
        }
        // The copy is made mutable (true), so later edits on editedBitmap leave blurSource
        // unchanged.
        activity.editedBitmap = activity.blurSource.copy(
                activity.blurSource.getConfig(), true);
        activity.drawingImageView
                .invalidate();
        // pointInBitmap is reset so no earlier touch state carries over.
        activity.pointInBitmap = false;
        dialog.dismiss();

    }
}
