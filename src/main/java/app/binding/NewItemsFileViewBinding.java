package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * The app's binding of new_items_file_view (a downloaded status in the grid): the card, the
 * thumbnail, the play badge and the clickable body.
 */
public final class NewItemsFileViewBinding {
    public final CardView card;
    public final ImageView thumbnail;
    public final ImageView playBadge;
    public final RelativeLayout body;

    public NewItemsFileViewBinding(CardView card, ImageView thumbnail, ImageView playBadge, RelativeLayout body) {
        this.card = card;
        this.thumbnail = thumbnail;
        this.playBadge = playBadge;
        this.body = body;
    }
}
