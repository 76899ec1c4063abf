/*
 * Handles each native ad loaded for the home screen. The activity's earlier ad is destroyed before
 * the new one is stored; then unifiednativead is inflated, filled by MainActivity.bindNativeAd,
 * and put in place of the placeholder's content.
 */
package app.blur.listeners;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a loaded native ad in the home screen's placeholder, replacing any earlier one.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;
    public NativeAdLoadedListener(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The old ad is destroyed while its reference is still held, because after the overwrite
        // below it can no longer be reached.
        if (MainActivity.getLoadedAd(activity) != null) {
            MainActivity.getLoadedAd(activity).destroy();
        }
        MainActivity.setLoadedAd(activity, ad);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.unifiednativead, null);
        MainActivity.bindNativeAd(activity, ad, adView);
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
