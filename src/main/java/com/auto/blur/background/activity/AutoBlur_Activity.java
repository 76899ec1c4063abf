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
import app.blur.listeners.AutoBlurBackClick;
import app.blur.listeners.AutoBlurEditClick;
import app.blur.listeners.BottomNavListener;
import app.blur.listeners.NativeAdLoadedListener2;
import app.blur.listeners.TapTargetListener;
import app.image.effects.PersonSegmenter;
import app.image.effects.ScaleCache;
import c.g.b.a.a.b.g_2;

import com.auto.blur.background.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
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

    public ImageView imageView;
    public IndicatorSeekBar seekBar;
    /** The area AutoBlurEditClick captures. */
    public View editorLayout;
    /** blur_layout, set by BottomNavListener. */
    public FrameLayout adFrame;
    public FrameLayout adPlaceholder;
    public g_2 nativeAd;
    public c.g.b.a.a.g_2 interstitialAd;

    /** Static bridges for the listener classes. */
    public static c.g.b.a.a.g_2 getInterstitialAd(AutoBlur_Activity activity) {
        return activity.interstitialAd;
    }

    public static g_2 getNativeAd(AutoBlur_Activity activity) {
        return activity.nativeAd;
    }

    public static g_2 setNativeAd(AutoBlur_Activity activity, g_2 ad) {
        activity.nativeAd = ad;
        return ad;
    }

    public static FrameLayout getGaadPlaceholder(AutoBlur_Activity activity) {
        return activity.adPlaceholder;
    }

    /** Fills small_native's views; a missing body or action hides its view, a missing icon removes it. */
    public static void populateNativeAd(AutoBlur_Activity activity, g_2 ad, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(ad.e());
        adView.getBodyView().setVisibility(ad.c() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getBodyView()).setText(ad.c());
        adView.getCallToActionView().setVisibility(ad.d() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getCallToActionView()).setText(ad.d());
        if (ad.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(ad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_blur);
        imageView = findViewById(R.id.auto_image);
        editorLayout = findViewById(R.id.auto_editor);
        adPlaceholder = findViewById(R.id.fl_gaadplaceholder);
        findViewById(R.id.auto_back).setOnClickListener(new AutoBlurBackClick(this));
        findViewById(R.id.auto_edit).setOnClickListener(new AutoBlurEditClick(this));
        BottomNavigationView navigation = findViewById(R.id.auto_navigation);
        navigation.inflateMenu(R.menu.auto_blur_menu);
        navigation.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        loadNativeAd();
        interstitialAd = new c.g.b.a.a.g_2(this);
        interstitialAd.a(getResources().getString(R.string.interstitial));
        interstitialAd.a(new c.g.b.a.a.d_2.a_2().a());

        TapTarget target = TapTarget.forView(navigation, "Auto Blur", "Click For The Blur Types.");
        target.transparentTarget(true);
        target.targetRadius(60);
        target.outerCircleColor(R.color.colorPrimary);
        TapTargetView.showFor(this, target, new TapTargetListener(this));

        imageView.setImageBitmap(ScaleCache.scaleToMax(ScaleCache.sourceBitmap, ScaleCache.maxSize));
        new SegmentTask().execute(new Void[0]);
    }

    public final void loadNativeAd() {
        c.g.b.a.a.c_2.a_2 builder = new c.g.b.a.a.c_2.a_2(this, getResources().getString(R.string.small_native_ad));
        builder.a(new NativeAdLoadedListener2(this));
        builder.a(new AutoBlurAdListener(this));
        builder.a().a(new c.g.b.a.a.d_2.a_2().a());
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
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
            if (!PersonSegmenter.isModelLoaded()) {
                PersonSegmenter.loadModel(getApplicationContext());
            }
            return PersonSegmenter.segment(ScaleCache.scaledBitmap);
        }

        @Override
        public void onPostExecute(int[] mask) {
            ScaleCache.cachedSize = 0;
            new BlurTask(AutoBlur_Activity.this, AutoBlur_Activity.this, ScaleCache.scaledBitmap, FIRST_LEVEL).execute(new Void[0]);
        }
    }
}
