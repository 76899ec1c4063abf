package app.blur.listeners;

import com.auto.blur.background.activity.AutoBlur_Activity;

/**
 * Overrides only a(int), with an empty body; every other callback keeps the superclass behaviour.
 */
public class AutoBlurAdListener extends c.g.b.a.a.b_2 {
    public final AutoBlur_Activity activity;
    public AutoBlurAdListener(AutoBlur_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void a(int errorCode) {

    }
}
