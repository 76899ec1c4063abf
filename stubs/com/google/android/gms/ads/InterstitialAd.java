// Stand-in (plain) for the Mobile Ads SDK's interstitial ad: it never loads.
package com.google.android.gms.ads;

import android.content.Context;

/** Every load fails at once with "no fill"; nothing is ever shown. */
public class InterstitialAd {
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Ad unit id (ignored). */
    public void setAdUnitId(String adUnitId) {
    }

    /** Reports failure to the listener, if one is set. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void show() {
    }
}
