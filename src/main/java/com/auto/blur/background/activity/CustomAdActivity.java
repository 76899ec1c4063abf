package com.auto.blur.background.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import app.blur.listeners.AdBackClick;
import app.blur.listeners.AdLoadedListener;
import app.blur.listeners.CustomAdListener;
import app.blur.listeners.DialogBackgroundClick;
import app.blur.listeners.DialogHomeClick;

import com.auto.blur.background.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Exit screen, opened by back on Home when online. It loads a native ad and asks at once: Home
 * goes back to MainActivity, Exit sends the task to the background. The ad joins the dialog only
 * if it has loaded by then. Its back button finishes the screen.
 */
public class CustomAdActivity extends Activity {
    public UnifiedNativeAd nativeAd;
    public boolean adLoaded;
    public UnifiedNativeAdView adView;

    // Accessors used by the listener classes
    public static UnifiedNativeAd getNativeAd(CustomAdActivity activity) {
        return activity.nativeAd;
    }

    public static UnifiedNativeAd setNativeAd(CustomAdActivity activity, UnifiedNativeAd ad) {
        return activity.nativeAd = ad;
    }

    public static boolean setAdLoaded(CustomAdActivity activity, boolean loaded) {
        return activity.adLoaded = loaded;
    }

    public static UnifiedNativeAdView setAdView(CustomAdActivity activity, UnifiedNativeAdView view) {
        return activity.adView = view;
    }

    public static void populateNativeAd(CustomAdActivity activity, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_ad);
        findViewById(R.id.ad_back).setOnClickListener(new AdBackClick(this));

        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.small_native_ad));
        builder.forUnifiedNativeAd(new AdLoadedListener(this));
        builder.withAdListener(new CustomAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());

        showExitDialog();
    }

    /**
     * The buttons get their listeners after show(), so a tap runs them instead of the default
     * dismiss; each listener dismisses the dialog itself.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (adLoaded) {
            builder.setView(adView);
        }
        builder.setPositiveButton("Home", null);
        builder.setNegativeButton("Exit", null);
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogHomeClick(this, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogBackgroundClick(this, dialog));
    }
}
