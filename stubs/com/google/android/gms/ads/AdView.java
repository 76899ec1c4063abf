// Stand-in (plain) for the ads SDK's banner view: an empty container (no ad is ever served).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: none comes. */
    public void loadAd(AdRequest request) {
    }
}
