/*
 * Receives each native ad loaded for the picker screen. It destroys the ad the activity held
 * before, stores the new one, inflates small_native, lets the activity fill that view from the ad,
 * and swaps it into the placeholder.
 */
package app.blur.listeners;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.GalleryActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a loaded native ad in the picker's placeholder, replacing any earlier one.
 */
public class GalleryAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final GalleryActivity activity;
    public GalleryAdLoadedListener(GalleryActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (GalleryActivity.getNativeAd(activity) != null) {
            GalleryActivity.getNativeAd(activity).destroy();
        }
        GalleryActivity.setNativeAd(activity, ad);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.small_native, null);
        GalleryActivity.populateAdView(activity, ad, adView);
        // Clearing first keeps a single ad view in the placeholder after repeated loads.
        GalleryActivity.getAdPlaceholder(activity).removeAllViews();
        GalleryActivity.getAdPlaceholder(activity).addView(adView);
    }
}
