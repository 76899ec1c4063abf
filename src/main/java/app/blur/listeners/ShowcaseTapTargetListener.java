package app.blur.listeners;

import c.f.a.f_2;

import com.auto.blur.background.activity.ManualBlur_Activity;
import com.getkeepsafe.taptargetview.TapTargetView;

public class ShowcaseTapTargetListener extends TapTargetView.a_2 {
    public final ManualBlur_Activity activity;
    public final f_2 sequence;

    public ShowcaseTapTargetListener(ManualBlur_Activity activity, f_2 sequence) {
        this.activity = activity;
        this.sequence = sequence;
    }

    /**
     * Both overrides run the parent behaviour first and then sequence.b(), so the two events are
     * handled identically.
     */
    @Override
    public void b(final TapTargetView view) {
        super.b(view);
        sequence.b();
    }

    @Override
    public void c(TapTargetView view) {
        super.c(view);
        sequence.b();
    }
}
