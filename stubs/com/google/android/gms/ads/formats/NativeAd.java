// Stand-in (plain) for the Mobile Ads SDK's native ad base: only its image type.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** An ad image. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
