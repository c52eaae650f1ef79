package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * The app's view binding of an included native-ad container, container_native_item (kept under
 * the name its callers use).
 */
public final class il0 {
    public final View rootView;

    private il0(View rootView) {
        this.rootView = rootView;
    }

    public static il0 a(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new il0(rootView);
    }
}
