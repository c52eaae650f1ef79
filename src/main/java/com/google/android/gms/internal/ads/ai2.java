package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The app's view binding of the full-screen viewer's button bar (kept under the name its callers
 * use): a = root, b = buttonLayout, c = editStatusImageView, d = moreImageView, e = shareImageView,
 * f = whatsapp_button.
 */
public final class ai2 {
    public final LinearLayout a;
    public final LinearLayout b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;

    public ai2(LinearLayout a, LinearLayout b, ImageView c, ImageView d, ImageView e, ImageView f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
