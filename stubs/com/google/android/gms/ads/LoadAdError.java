package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): why an ad did not load. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
