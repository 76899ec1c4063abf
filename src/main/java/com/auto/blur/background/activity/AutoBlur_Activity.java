/*
 * Builds the auto blur screen and drives its background work: onCreate wires the back, edit and
 * bottom-bar listeners, starts a native ad and an interstitial load, shows a TapTargetView hint on
 * the bottom bar, shows the scaled photo and launches SegmentTask. SegmentTask's onPostExecute
 * then starts BlurTask, so the first blur never runs before segmentation ends. The static getters
 * and setters let the listener classes in another package reach the ad fields.
 * ScaleCache.sourceBitmap must be set before this activity is created, since onCreate reads it at
 * once.
 */
package com.auto.blur.background.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.blur.image.editor.BlurTask;
import app.blur.listeners.AutoBlurAdListener;
import app.blur.listeners.AutoBlurAdLoadedListener;
import app.blur.listeners.AutoBlurBackClick;
import app.blur.listeners.AutoBlurEditClick;
import app.blur.listeners.BottomNavListener;
import app.blur.listeners.TapTargetListener;
import app.image.effects.PersonSegmenter;
import app.image.effects.ScaleCache;

import com.auto.blur.background.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Automatic background blur. The picked photo (ScaleCache.sourceBitmap) is scaled into
 * ScaleCache.scaledBitmap and shown; the person is segmented off the main thread into
 * ScaleCache.pixelCache, then a first Simple blur is shown. The "auto blur" tab (BottomNavListener)
 * opens BlurFragment for the other types and the strength; edit hands the shown area to the editor.
 */
public class AutoBlur_Activity extends AppCompatActivity {
    /** The slider's starting level (fragment_blur), used for the first result. */
    public static final int FIRST_LEVEL = 20;

    /**
     * Shows the scaled photo first, then whatever bitmap the blur tasks produce.
     */
    public ImageView imageView;
    /**
     * Not assigned in this class; it is expected to hold the blur fragment's slider once that
     * fragment is shown.
     */
    public IndicatorSeekBar seekBar;
    /** The area AutoBlurEditClick captures. */
    public View editorLayout;
    /** blur_layout, set by BottomNavListener. */
    public FrameLayout blurLayout;
    /**
     * Container that the ad listeners fill with the loaded native ad view.
     */
    public FrameLayout adPlaceholder;
    /**
     * Kept so onDestroy can release it; stays null until an ad arrives.
     */
    public UnifiedNativeAd nativeAd;
    public InterstitialAd interstitialAd;

    /** Static bridges for the listener classes. */
    public static InterstitialAd getInterstitialAd(AutoBlur_Activity activity) {
        return activity.interstitialAd;
    }

    public static UnifiedNativeAd getNativeAd(AutoBlur_Activity activity) {
        return activity.nativeAd;
    }

    public static UnifiedNativeAd setNativeAd(AutoBlur_Activity activity, UnifiedNativeAd ad) {
        activity.nativeAd = ad;
        return ad;
    }

    public static FrameLayout getAdPlaceholder(AutoBlur_Activity activity) {
        return activity.adPlaceholder;
    }

    /** Fills small_native's views; a missing body or action hides its view, a missing icon removes it. */
    public static void populateNativeAd(AutoBlur_Activity activity, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // Each asset view is registered with the ad view before it is filled, so the ad view knows
        // which child shows which asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // INVISIBLE keeps the body's space in the layout; the icon below uses GONE, which frees
        // its space.
        adView.getBodyView().setVisibility(ad.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        adView.getCallToActionView().setVisibility(ad.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Bound last, after every asset view has been registered and filled.
        adView.setNativeAd(ad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below need this layout set first.
        setContentView(R.layout.activity_auto_blur);
        imageView = findViewById(R.id.auto_image);
        editorLayout = findViewById(R.id.auto_editor);
        adPlaceholder = findViewById(R.id.fl_gaadplaceholder);
        findViewById(R.id.auto_back).setOnClickListener(new AutoBlurBackClick(this));
        findViewById(R.id.auto_edit).setOnClickListener(new AutoBlurEditClick(this));
        BottomNavigationView navigation = findViewById(R.id.auto_navigation);
        // The menu is inflated in code before the listener is attached.
        navigation.inflateMenu(R.menu.auto_blur_menu);
        navigation.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        // Both ad loads are asynchronous, so the screen does not wait for them.
        loadNativeAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The hint points at the bottom bar, with a transparent centre so the bar stays visible
        // through it.
        TapTarget target = TapTarget.forView(navigation, "Auto Blur", "Click For The Blur Types.");
        target.transparentTarget(true);
        target.targetRadius(60);
        target.outerCircleColor(R.color.colorPrimary);
        TapTargetView.showFor(this, target, new TapTargetListener(this));

        // The bitmap shown here is the scaled one that SegmentTask and the first blur then work
        // on.
        imageView.setImageBitmap(ScaleCache.scaleToMax(ScaleCache.sourceBitmap, ScaleCache.maxSize));
        // Started last, after the photo has been scaled and shown.
        new SegmentTask().execute(new Void[0]);
    }

    /**
     * A loaded ad goes to AutoBlurAdLoadedListener; load events and failures go to
     * AutoBlurAdListener.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.small_native_ad));
        builder.forUnifiedNativeAd(new AutoBlurAdLoadedListener(this));
        builder.withAdListener(new AutoBlurAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        // Null when no ad ever loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Loads the model if ModelLoadTask has not, segments ScaleCache.scaledBitmap (this fills
     * ScaleCache.pixelCache), then shows a first Simple blur.
     */
    public class SegmentTask extends AsyncTask<Void, Void, int[]> {
        @Override
        public int[] doInBackground(Void... voids) {
            // Loading is skipped when the model is already in memory, so repeated visits to this
            // screen reuse it.
            if (!PersonSegmenter.isModelLoaded()) {
                PersonSegmenter.loadModel(getApplicationContext());
            }
            // Runs on the background thread; the UI is untouched until onPostExecute.
            return PersonSegmenter.segment(ScaleCache.scaledBitmap);
        }

        @Override
        public void onPostExecute(int[] mask) {
            // Type 0 is the Simple blur, which the first result uses.
            ScaleCache.blurType = 0;
            // FIRST_LEVEL matches the slider's starting level, so the first result agrees with the
            // slider.
            new BlurTask(AutoBlur_Activity.this, AutoBlur_Activity.this, ScaleCache.scaledBitmap, FIRST_LEVEL).execute(new Void[0]);
        }
    }
}
