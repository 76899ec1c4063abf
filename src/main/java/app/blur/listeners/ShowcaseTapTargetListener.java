/*
 * Listener for a single tap target on the manual blur screen. Once the user clicks or cancels that
 * target, it starts the given tap-target sequence, so one intro step leads into the next.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.ManualBlur_Activity;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

public class ShowcaseTapTargetListener extends TapTargetView.Listener {
    public final ManualBlur_Activity activity;
    public final TapTargetSequence sequence;

    public ShowcaseTapTargetListener(ManualBlur_Activity activity, TapTargetSequence sequence) {
        this.activity = activity;
        this.sequence = sequence;
    }

    /**
     * Both overrides run the parent behaviour first and then sequence.start(), so the two events
     * are handled identically.
     */
    @Override
    public void onTargetClick(final TapTargetView view) {
        // The parent handler dismisses the single target view before the sequence starts, so the
        // two overlays are not shown together.
        super.onTargetClick(view);
        sequence.start();
    }

    @Override
    public void onTargetCancel(TapTargetView view) {
        super.onTargetCancel(view);
        sequence.start();
    }
}
