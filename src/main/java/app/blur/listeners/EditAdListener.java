package app.blur.listeners;

import com.auto.blur.background.activity.MainEditActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad listener whose onAdClosed() passes a freshly built request to the activity's interstitial.
 */
public class EditAdListener extends com.google.android.gms.ads.AdListener {
    public final MainEditActivity activity;
    public EditAdListener(MainEditActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        // A new request is built on every call to onAdClosed().
        MainEditActivity.getInterstitialAd(activity).loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClicked() {

    }

}
