package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * The app's binding of new_items_file_view (a downloaded status in the grid), kept under the name
 * its caller uses: a = the card, b = the thumbnail, c = the play badge, d = the clickable body.
 */
public final class l60 {
    public final CardView a;
    public final ImageView b;
    public final ImageView c;
    public final RelativeLayout d;

    public l60(CardView a, ImageView b, ImageView c, RelativeLayout d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
