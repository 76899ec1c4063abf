package app.blur.listeners;

import com.auto.blur.background.activity.MainActivity;

/**
 * The home screen's native ad failed to load: nothing changes.
 */
public class NativeAdFailedListener extends c.g.b.a.a.b_2 {
    public final MainActivity activity;
    public NativeAdFailedListener(MainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void a(int errorCode) {
    }
}
