package app.blur.listeners;

import com.auto.blur.background.activity.GalleryActivity;

/**
 * The picker's native ad failed to load: nothing changes.
 */
public class AdListener extends com.google.android.gms.ads.AdListener {
    public final GalleryActivity activity;
    public AdListener(GalleryActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
