package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's view-binding helper (kept under the name its callers use): finds a child view by id.
 */
public final class wo0 {

    public static View c(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        return rootView.findViewById(id);
    }
}
