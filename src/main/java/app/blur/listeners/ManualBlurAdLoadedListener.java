/*
 * Swaps in a newly loaded native ad for the manual blur screen. The earlier ad is destroyed, and
 * the new one is bound into a freshly inflated full native layout. The view is then stored on the
 * activity with a loaded flag; nothing here adds it to a container.
 */
package app.blur.listeners;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.ManualBlur_Activity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class ManualBlurAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ManualBlur_Activity activity;

    public ManualBlurAdLoadedListener(ManualBlur_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {

        // Any ad held earlier has destroy() called on it before the new one replaces it.
        if (ManualBlur_Activity.getNativeAd(this.activity) != null) ManualBlur_Activity.getNativeAd(this.activity).destroy();

        ManualBlur_Activity.setNativeAd(this.activity, unifiedNativeAd);

        final UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.unifiednativead, null);
        ManualBlur_Activity.bindNativeAd(this.activity, unifiedNativeAd, adView);
        // The flag is set only after binding, so the activity sees the ad as loaded only once its
        // view has been filled.
        ManualBlur_Activity.setNativeAdLoaded(this.activity, true);

        ManualBlur_Activity.setNativeAdView(this.activity, adView);
    }
}
