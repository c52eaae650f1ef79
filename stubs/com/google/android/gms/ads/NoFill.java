package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads (not served): there is no ad network here, so every request is
 * answered "no fill" (code 3), posted on the main looper as the SDK answers.
 */
public final class NoFill {
    private NoFill() {
    }

    public static void answer(final AdLoadCallback<?> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(error());
            }
        });
    }

    static void answer(final AdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(error());
            }
        });
    }

    private static LoadAdError error() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
