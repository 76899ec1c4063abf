// Stand-in (plain) for the Mobile Ads SDK's ad listener; every callback does nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Loading failed. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
