package com.pelvavex.gbchattools.utils;

import android.app.Activity;

import b9.n_2;

/**
 * It only stores the activity and callback it is given and adds no behaviour of its own.
 */
public final class ActivityConfigHolder implements n_2 {
    public final b9.c_2 callback;
    public final Activity activity;

    public ActivityConfigHolder(Activity activity, b9.c_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

}
