package app.blur.listeners;

import c.g.b.a.a.b_2;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class ManualBlurAdListener extends b_2 {
    public final ManualBlur_Activity activity;

    public ManualBlurAdListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    /**
     * The error code is ignored, and nothing on the activity changes.
     */
    @Override
    public void a(int errorCode) {
    }
}
