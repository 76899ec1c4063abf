package app.blur.listeners;

import com.auto.blur.background.activity.GalleryActivity;
import com.auto.blur.background.activity.MainActivity;
import com.auto.blur.background.activity.ManualBlur_Activity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial listener of the home, picker and manual-blur screens: a closed ad is reloaded with a
 * fresh request, as EditAdListener does for the editor.
 */
public class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    public final InterstitialAd interstitialAd;
    public InterstitialAdListener(MainActivity activity) {
        this.interstitialAd = MainActivity.getInterstitialAd(activity);
    }
    public InterstitialAdListener(GalleryActivity activity) {
        this.interstitialAd = GalleryActivity.getInterstitialAd(activity);
    }
    public InterstitialAdListener(ManualBlur_Activity activity) {
        this.interstitialAd = ManualBlur_Activity.getInterstitialAd(activity);
    }
    @Override
    public void onAdClosed() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
