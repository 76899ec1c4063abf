/*
 * Handles a newly loaded native ad for the image display screen. It stores the ad on the activity,
 * inflates the small native layout, fills that layout from the ad and shows it as the only child
 * of the ad container.
 */
package app.blur.listeners;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.DisplayImageActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class DisplayAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final DisplayImageActivity activity;

    public DisplayAdLoadedListener(final DisplayImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {
        // Any ad held earlier has destroy() called on it before the new one replaces it.
        if (DisplayImageActivity.getNativeAd(this.activity) != null) DisplayImageActivity.getNativeAd(this.activity).destroy();

        DisplayImageActivity.setNativeAd(this.activity, unifiedNativeAd);

        // Inflated with a null parent because the view is attached to the container only after the
        // container is emptied below.
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.small_native, null);
        DisplayImageActivity.populateUnifiedNativeAdView(this.activity, unifiedNativeAd, adView);
        // Clearing first keeps exactly one ad view on screen; without it each new load would stack
        // another view.
        DisplayImageActivity.getNativeAdContainer(this.activity).removeAllViews();
        DisplayImageActivity.getNativeAdContainer(this.activity).addView(adView);
    }
}
