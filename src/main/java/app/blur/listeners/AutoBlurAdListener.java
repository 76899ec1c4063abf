package app.blur.listeners;

import com.auto.blur.background.activity.AutoBlur_Activity;

/**
 * Overrides only onAdFailedToLoad, with an empty body; every other callback keeps the superclass
 * behaviour.
 */
public class AutoBlurAdListener extends com.google.android.gms.ads.AdListener {
    public final AutoBlur_Activity activity;
    public AutoBlurAdListener(AutoBlur_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
