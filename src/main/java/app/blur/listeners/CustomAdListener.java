/*
 * Ad event listener bound to a CustomAdActivity. A failed load triggers nothing, no retry or
 * message, and the error code is dropped.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.CustomAdActivity;

/**
 * Overrides only onAdFailedToLoad, with an empty body.
 */
public class CustomAdListener extends com.google.android.gms.ads.AdListener {
    public final CustomAdActivity activity;
    public CustomAdListener(CustomAdActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
