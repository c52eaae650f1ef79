package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (not served): the state of a finished initialisation. */
public interface InitializationStatus {
}
