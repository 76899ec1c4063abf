package app.blur.listeners;

import c.f.a.d_2;
import c.f.a.f_2.a_2;

import com.auto.blur.background.activity.ManualBlur_Activity;

/**
 * All three callbacks are empty, so showcase events leave the activity unchanged.
 */
public class ShowcaseListener implements a_2 {
    public final ManualBlur_Activity activity;

    public ShowcaseListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2 showcaseView) {

    }

    @Override
    public void a(d_2 showcaseView, boolean fromUser) {

    }

    @Override
    public void a() {

    }
}
