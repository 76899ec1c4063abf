package app.blur.listeners;

import c.g.b.a.a.b.g_2;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.FontDialogActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class FontDialogAdLoadedListener implements g_2.b_2 {
    public final FontDialogActivity activity;

    public FontDialogAdLoadedListener(FontDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final g_2 unifiedNativeAd) {
        // Any ad held earlier has a() called on it before the new one replaces it.
        if (FontDialogActivity.getNativeAd(this.activity) != null) FontDialogActivity.getNativeAd(this.activity).a();

        FontDialogActivity.setNativeAd(this.activity, unifiedNativeAd);

        final UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.small_native, null);
        FontDialogActivity.populateUnifiedNativeAdView(this.activity, unifiedNativeAd, adView);
        // Clearing first keeps a single ad view in the container when loads repeat. addView needs
        // a parentless view, which inflating with null gives.
        FontDialogActivity.getNativeAdContainer(this.activity).removeAllViews();
        FontDialogActivity.getNativeAdContainer(this.activity).addView(adView);
    }
}
