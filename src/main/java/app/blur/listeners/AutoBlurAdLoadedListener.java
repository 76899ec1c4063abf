/*
 * Takes a native ad loaded for AutoBlur_Activity and displays it at once. The new ad replaces the
 * stored one. A small_native view is inflated and filled from the ad, and that view then takes
 * over the activity's ad placeholder.
 */
package app.blur.listeners;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.AutoBlur_Activity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AutoBlurAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AutoBlur_Activity activity;
    public AutoBlurAdLoadedListener(AutoBlur_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The previously stored ad, if any, gets destroy() before being replaced, so only one ad is
        // held at a time.
        if (AutoBlur_Activity.getNativeAd(activity) != null) {
            AutoBlur_Activity.getNativeAd(activity).destroy();
        }
        AutoBlur_Activity.setNativeAd(activity,ad);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.small_native, null);
        AutoBlur_Activity.populateNativeAd(activity, ad, adView);
        // Clearing the placeholder first means repeated loads leave exactly one ad view in it
        // instead of stacking views.
        AutoBlur_Activity.getAdPlaceholder(activity).removeAllViews();
        AutoBlur_Activity.getAdPlaceholder(activity).addView(adView);
    }
}
