package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads (not served): native ad options (the defaults only). */
public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
