/*
 * Drives the start screen. onCreate makes the window full screen, binds the four tiles and the two
 * image slots, and then starts a banner, a native ad, an interstitial and two Glide image loads.
 * The listener objects in app.blur.listeners receive this activity and reach its fields through
 * the static accessors. setLoadedAd and bindNativeAd are the hooks for storing a native ad and
 * drawing it with populateNativeAdView. The stored ad is released in onDestroy. Each start
 * launches a fresh ModelLoadTask, and the back key opens CustomAdActivity when a network is up or
 * else sends the task to the background.
 */
package com.auto.blur.background.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.blur.editor.core.data.AppConstants;
import app.blur.listeners.AutoGalleryClick;
import app.blur.listeners.EditorGalleryClick;
import app.blur.listeners.GridGalleryClick;
import app.blur.listeners.InterstitialAdListener;
import app.blur.listeners.MainBitmapRequestListener;
import app.blur.listeners.MainImageRequestListener;
import app.blur.listeners.ManualGalleryClick;
import app.blur.listeners.NativeAdFailedListener;
import app.blur.listeners.NativeAdLoadedListener;
import app.blur.listeners.OpenPolicyLinkClick;
import app.blur.listeners.OpenRateLinkClick;
import app.image.effects.ModelLoadTask;

import com.auto.blur.background.R;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class MainActivity extends AppCompatActivity {

    public FrameLayout adPlaceholder;
    public InterstitialAd interstitialAd;
    public UnifiedNativeAd loadedAd;
    public AdView adView;
    public FirebaseRemoteConfig configManager;


    public ImageView adOneView, adTwoView;

    public LinearLayout cameraLayout, galleryLayout, editorLayout, creationLayout;

    /**
     * Storage read and write permissions, returned as this same array by getPermissions.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // Accessors used by the listener classes
    public static UnifiedNativeAd setLoadedAd(MainActivity activity, UnifiedNativeAd loadedAd) {
        // In this class only this accessor assigns loadedAd, and onDestroy relies on it to free
        // the ad; it returns the argument unchanged.
        activity.loadedAd = loadedAd;
        return loadedAd;
    }

    public static InterstitialAd getInterstitialAd(MainActivity activity) {
        return activity.interstitialAd;
    }

    public static void bindNativeAd(MainActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAdView(nativeAd, adView);
    }

    public static boolean isPermissionGranted(MainActivity activity, String perm) {
        return activity.hasPermission(perm);
    }

    public static UnifiedNativeAd getLoadedAd(MainActivity activity) {
        return activity.loadedAd;
    }

    /**
     * Each asset view is registered with the ad view first and then filled from the ad, and
     * setNativeAd comes last so the ad is attached to views that already hold their content.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body or call to action hides its view with INVISIBLE, which keeps its layout
        // space, while a missing icon below uses GONE, which removes the space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    public final boolean hasPermission(String perm) {
        // Below API 23 permissions are granted at install, so this returns true without checking;
        // from 23 up the live grant state decides. Example: on API 22 any permission reports true.
        return !isMarshmallowOrLater() || ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isMarshmallowOrLater() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 on.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * True only when an active network exists and reports both available and connected; no active
     * network, or any exception thrown while asking, yields false.
     */
    public boolean isNetworkAvailable() {
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isNetworkAvailable = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception ignored) {
        }
        return isNetworkAvailable;
    }

    public final void loadNativeAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id comes from the small_native_ad string resource, and success and failure go
        // to two listener objects that each hold this activity.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.small_native_ad));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        builder.withAdListener(new NativeAdFailedListener(this));
        builder.build().loadAd(adRequest);
    }

    public void loadInterstitialAd() {
        // Each call replaces interstitialAd with a new instance, and getInterstitialAd hands
        // listeners whichever one is current.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.mediation_interstitial));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        interstitialAd.loadAd(builder.build());
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    public void loadSideAds() {
        // Loading through the application context ties these Glide requests to the app's lifecycle
        // instead of this activity's.
        DrawableTypeRequest<String> mImageRequest = Glide.with(this.getApplicationContext())
                .load(AppConstants.adOneImage);

        // The request listener is attached before into(), which starts the load.
        mImageRequest.listener(new MainImageRequestListener(this));
        mImageRequest.into(adOneView);
        adOneView.setOnClickListener(new OpenPolicyLinkClick(this));

        DrawableTypeRequest<String> mAdTwo = Glide.with(this.getApplicationContext())
                .load(AppConstants.adTwoImage);

        mAdTwo.listener(new MainBitmapRequestListener(this));
        mAdTwo.into(adTwoView);
        adTwoView.setOnClickListener(new OpenRateLinkClick(this));
    }

    public static String[] getPermissions() {
        return permissions;
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        cameraLayout = findViewById(R.id.camera);
        galleryLayout = findViewById(R.id.gallery);
        editorLayout = findViewById(R.id.editor);
        creationLayout = findViewById(R.id.creation);

        adOneView = findViewById(R.id.adone);
        adTwoView = findViewById(R.id.adtwo);

        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        configManager = FirebaseRemoteConfig.getInstance();

        // Ads and side images start loading only after every view they use has been bound above.
        loadNativeAd();
        loadInterstitialAd();
        loadSideAds();

        // Each tile gets a listener object holding this activity; what a tap does lives in that
        // listener.
        cameraLayout.setOnClickListener(new ManualGalleryClick(this));
        galleryLayout.setOnClickListener(new AutoGalleryClick(this));
        creationLayout.setOnClickListener(new GridGalleryClick(this));
        editorLayout.setOnClickListener(new EditorGalleryClick(this));
    }

    @Override
    public void onDestroy() {
        // The native ad is destroyed before super.onDestroy; null means no ad was ever stored.
        UnifiedNativeAd nativeAd = loadedAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With a network, CustomAdActivity is opened; without one, the default back handling runs
        // and the task moves to the background. finish() runs in both cases, so this screen does
        // not stay on the back stack.
        boolean isNetworkAvailable = isNetworkAvailable();
        Intent intent;
        if (isNetworkAvailable) {
            intent = new Intent(getApplicationContext(), CustomAdActivity.class);
            startActivity(intent);
        } else {
            super.onBackPressed();
            moveTaskToBack(true);
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // Only request code 100 with a non-empty result is examined.
        if (100 == requestCode && grantResults.length > 0) {
            // permission was granted do your action here
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    @Override
    public void onStart() {
        // A new ModelLoadTask is built on every start because an AsyncTask instance can execute
        // only once. It is launched before super.onStart and runs again each time the screen
        // becomes visible.
        new ModelLoadTask(MainActivity.this).execute();
        super.onStart();
    }

}
