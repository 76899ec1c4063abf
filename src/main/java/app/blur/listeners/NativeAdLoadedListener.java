package app.blur.listeners;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a loaded native ad in the home screen's placeholder, replacing any earlier one.
 */
public class NativeAdLoadedListener implements c.g.b.a.a.b.g_2.b_2 {
    public final MainActivity activity;
    public NativeAdLoadedListener(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void a(c.g.b.a.a.b.g_2 ad) {
        if (MainActivity.getLoadedAd(activity) != null) {
            MainActivity.getLoadedAd(activity).a();
        }
        MainActivity.setLoadedAd(activity, ad);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.unifiednativead, null);
        MainActivity.bindNativeAd(activity, ad, adView);
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
