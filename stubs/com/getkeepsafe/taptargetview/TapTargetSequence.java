// Stand-in (working replacement) for the showcase library: a sequence of targets shown in turn.
package com.getkeepsafe.taptargetview;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedList;

/** Shows its targets one after another; each tap moves on, and the listener hears each step. */
public class TapTargetSequence {
    public final Activity activity;
    public final LinkedList<TapTarget> targets = new LinkedList<>();
    public Listener listener;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        Collections.addAll(this.targets, targets);
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the next target; after the last one the listener's onSequenceFinish() runs. */
    public void start() {
        final TapTarget target = targets.poll();
        if (target == null) {
            listener.onSequenceFinish();
            return;
        }
        TapTargetView.showFor(activity, target, new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                listener.onSequenceStep(target, true);
                TapTargetSequence.this.start();
            }

            @Override
            public void onTargetCancel(TapTargetView view) {
                super.onTargetCancel(view);
                listener.onSequenceCanceled(target);
            }
        });
    }

    public interface Listener {
        /** The last target was tapped. */
        void onSequenceFinish();

        /** A target was tapped. */
        void onSequenceStep(TapTarget target, boolean targetClicked);

        /** The sequence was cancelled at this target. */
        void onSequenceCanceled(TapTarget target);
    }
}
