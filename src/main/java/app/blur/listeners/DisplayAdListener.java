/*
 * Ad listener for the image display screen. Its load-failure callback is empty, so a failed ad
 * leaves the screen as it was.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.DisplayImageActivity;

public class DisplayAdListener extends com.google.android.gms.ads.AdListener {
    public final DisplayImageActivity activity;

    public DisplayAdListener(final DisplayImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
