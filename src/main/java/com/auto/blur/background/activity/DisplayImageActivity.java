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
import c.g.b.a.a.b.g_2;
import c.g.b.a.a.c_2;
import c.g.b.a.a.d_2;

import com.auto.blur.background.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Pager over Gallery_GridActivity.imageFiles, opened on the page given under positionKey.
 * DisplayPageListener binds delete and share to the page shown.
 */
public class DisplayImageActivity extends Activity {

    public static final String positionKey = "position";

    /**
     * Set by Gallery_GridActivity to its grid.
     */
    public static GridView imageGrid;

    public Context context;
    public LinearLayout shareButton;
    public ViewPager viewPager;
    public g_2 nativeAd;
    public FrameLayout nativeAdContainer;

    // Accessors used by the listener classes
    public static g_2 getNativeAd(DisplayImageActivity activity) {
        return activity.nativeAd;
    }

    public static g_2 setNativeAd(DisplayImageActivity activity, g_2 ad) {
        activity.nativeAd = ad;
        return ad;
    }

    public static ViewGroup getNativeAdContainer(DisplayImageActivity activity) {
        return activity.nativeAdContainer;
    }

    /**
     * Fills the headline, body and call to action, then hands the ad to the view.
     */
    public static void populateUnifiedNativeAdView(DisplayImageActivity activity, g_2 ad, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.e());
        ((TextView) adView.getBodyView()).setText(ad.c());
        ((TextView) adView.getCallToActionView()).setText(ad.d());
        adView.setNativeAd(ad);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_display_image);
        context = this;
        nativeAdContainer = findViewById(R.id.display_ad);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new DisplayPagerAdapter());
        viewPager.addOnPageChangeListener(new DisplayPageListener(this));
        viewPager.setCurrentItem(getIntent().getIntExtra(positionKey, 0));

        findViewById(R.id.display_back).setOnClickListener(new DisplayBackClick(this));

        c_2.a_2 loader = new c_2.a_2(this, getResources().getString(R.string.small_native_ad));
        loader.a(new DisplayAdLoadedListener(this));
        loader.a(new DisplayAdListener(this));
        loader.a().a(new d_2.a_2().a());
    }
}
