package app.blur.listeners;

import com.auto.blur.background.activity.GalleryActivity;
import com.auto.blur.background.activity.MainActivity;
import com.auto.blur.background.activity.ManualBlur_Activity;

/**
 * Interstitial listener of the home, picker and manual-blur screens: a closed ad is reloaded with a
 * fresh request, as EditAdListener does for the editor.
 */
public class InterstitialAdListener extends c.g.b.a.a.b_2 {
    public final c.g.b.a.a.g_2 interstitialAd;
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
    public void a() {
        interstitialAd.a(new c.g.b.a.a.d_2.a_2().a());
    }
}
