package app.blur.listeners;

import com.auto.blur.background.activity.MainActivity;

/**
 * The home screen's native ad failed to load: nothing changes.
 */
public class NativeAdFailedListener extends com.google.android.gms.ads.AdListener {
    public final MainActivity activity;
    public NativeAdFailedListener(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
