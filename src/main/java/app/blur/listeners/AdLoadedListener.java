/*
 * Takes a freshly loaded native ad for CustomAdActivity. It replaces the ad stored in the
 * activity, inflates the unifiednativead layout, and has the activity fill that view from the ad.
 * It then sets the activity's loaded flag and stores the view. Nothing here attaches the view to a
 * visible parent.
 */
package app.blur.listeners;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.CustomAdActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final CustomAdActivity activity;
    public AdLoadedListener(CustomAdActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

        // Any earlier ad gets destroy() before it is overwritten, so only one ad is held at a time.
        if (CustomAdActivity.getNativeAd(activity) != null) {
            CustomAdActivity.getNativeAd(activity).destroy();
        }

        CustomAdActivity.setNativeAd(activity,ad);
        // The layout is inflated with a null parent, so the view stays detached and the XML root's
        // layout params are not applied.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.unifiednativead, null);
        CustomAdActivity.populateNativeAd(activity, ad, adView);
        // The flag is set only after populateNativeAd, so it turns true once the view has been
        // filled.
        CustomAdActivity.setAdLoaded(activity,true);
        CustomAdActivity.setAdView(activity,adView);

    }

}
