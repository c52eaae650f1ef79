package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;

/**
 * The app's binding of an included banner container (kept under the name its callers use): the
 * root and v, the FrameLayout that the banner goes into.
 */
public final class d90 {
    public final FrameLayout root;
    public final FrameLayout v;

    public d90(FrameLayout root, FrameLayout v) {
        this.root = root;
        this.v = v;
    }
}
