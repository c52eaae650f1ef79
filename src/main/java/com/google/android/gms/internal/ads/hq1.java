package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The view binding of fragment_video_split (kept under the name its caller uses): a = root,
 * b = iv_saved_video, c = llTop, d = rl_select_video.
 */
public final class hq1 {
    public final RelativeLayout a;
    public final LinearLayout b;
    public final LinearLayout c;
    public final LinearLayout d;

    public hq1(RelativeLayout a, LinearLayout b, LinearLayout c, LinearLayout d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
