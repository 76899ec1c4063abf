/*
 * Shows saved pictures one page at a time: onCreate sets up a ViewPager with DisplayPagerAdapter,
 * jumps to the page the caller asked for, wires the back button and loads a native ad. The ad
 * callbacks fill nativeAdContainer through the static accessors, because the listener classes live
 * in another package.
 */
package com.auto.blur.background.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.blur.adapters.DisplayPagerAdapter;
import app.blur.listeners.DisplayAdListener;
import app.blur.listeners.DisplayAdLoadedListener;
import app.blur.listeners.DisplayBackClick;
import app.blur.listeners.DisplayPageListener;

import com.auto.blur.background.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Pager over Gallery_GridActivity.imageFiles, opened on the page given under positionKey.
 * DisplayPageListener binds delete and share to the page shown.
 */
public class DisplayImageActivity extends Activity {

    /**
     * Intent extra the caller uses for the starting page; without it the pager opens on page 0.
     */
    public static final String positionKey = "position";

    /**
     * Set by Gallery_GridActivity to its grid.
     */
    public static GridView imageGrid;

    /**
     * Same object as this, set in onCreate so listeners can use it as a Context.
     */
    public Context context;
    public LinearLayout shareButton;
    public ViewPager viewPager;
    /**
     * Stays null until DisplayAdLoadedListener stores a loaded ad.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Bottom container (display_ad) that receives the inflated ad view.
     */
    public FrameLayout nativeAdContainer;

    // Accessors used by the listener classes
    public static UnifiedNativeAd getNativeAd(DisplayImageActivity activity) {
        return activity.nativeAd;
    }

    public static UnifiedNativeAd setNativeAd(DisplayImageActivity activity, UnifiedNativeAd ad) {
        activity.nativeAd = ad;
        return ad;
    }

    public static ViewGroup getNativeAdContainer(DisplayImageActivity activity) {
        return activity.nativeAdContainer;
    }

    /**
     * Fills the headline, body and call to action, then hands the ad to the view.
     */
    public static void populateUnifiedNativeAdView(DisplayImageActivity activity, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // Asset views are registered before they are filled and before setNativeAd binds the ad.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_display_image);
        // Set before any listener is created, so they never see it as null.
        context = this;
        nativeAdContainer = findViewById(R.id.display_ad);

        viewPager = findViewById(R.id.viewPager);
        // The adapter must be in place before setCurrentItem, which a pager with no adapter does
        // not apply.
        viewPager.setAdapter(new DisplayPagerAdapter());
        // Added before the jump to the starting page.
        viewPager.addOnPageChangeListener(new DisplayPageListener(this));
        // ViewPager clamps a position past the last page to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra(positionKey, 0));

        findViewById(R.id.display_back).setOnClickListener(new DisplayBackClick(this));

        // Loaded after the pager is set up, so the pictures show without waiting for the ad.
        AdLoader.Builder loader = new AdLoader.Builder(this, getResources().getString(R.string.small_native_ad));
        loader.forUnifiedNativeAd(new DisplayAdLoadedListener(this));
        loader.withAdListener(new DisplayAdListener(this));
        loader.build().loadAd(new AdRequest.Builder().build());
    }
}
