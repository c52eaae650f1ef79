package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * The app's view binding of frag_whats_web (kept under the name its callers use): the root (v),
 * the container that holds the WebView (webContainer) and the WebView (x).
 */
public final class ne0 {
    public final View v;
    public final View webContainer;
    public final View x;

    public ne0(View v, View webContainer, View x, int layoutTag) {
        this.v = v;
        this.webContainer = webContainer;
        this.x = x;
    }
}
