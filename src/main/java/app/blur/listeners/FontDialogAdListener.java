/*
 * Ad listener for the font dialog screen. Its load-failure callback is empty, so a failed ad
 * leaves the screen as it was.
 */
package app.blur.listeners;

import com.auto.blur.background.activity.FontDialogActivity;

public class FontDialogAdListener extends com.google.android.gms.ads.AdListener {
    public final FontDialogActivity activity;

    public FontDialogAdListener(FontDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
