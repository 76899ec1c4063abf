/*
 * Ad listener for the manual blur screen. Its load-failure callback is empty, so a failed ad
 * leaves the screen as it was.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.ManualBlur_Activity;

public class ManualBlurAdListener extends com.google.android.gms.ads.AdListener {
    public final ManualBlur_Activity activity;

    public ManualBlurAdListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
