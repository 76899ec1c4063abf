/*
 * Tap-target sequence listener for the manual blur screen. Its cancel, step and finish callbacks
 * are all empty, so a running showcase sequence has no effect on the activity.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.ManualBlur_Activity;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ShowcaseListener implements TapTargetSequence.Listener {
    public final ManualBlur_Activity activity;

    public ShowcaseListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {

    }

    @Override
    public void onSequenceStep(TapTarget target, boolean targetClicked) {

    }

    @Override
    public void onSequenceFinish() {

    }
}
