// Stand-in (plain) for the Mobile Ads SDK's ad request (no ad is ever served).
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code every load reports here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder() {
        }

        /** Test device id (ignored). */
        public Builder addTestDevice(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
