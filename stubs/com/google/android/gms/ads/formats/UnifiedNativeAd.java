// Stand-in (plain) for the Mobile Ads SDK's native ad (none is ever served).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    /** Destroys the ad. */
    public abstract void destroy();

    /** Body. */
    public abstract String getBody();

    /** Call to action. */
    public abstract String getCallToAction();

    /** Headline. */
    public abstract String getHeadline();

    /** Icon, or null. */
    public abstract NativeAd.Image getIcon();

    /** Hears a loaded native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
