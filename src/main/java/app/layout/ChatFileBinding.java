/*
 * Stores one chat attachment preview's views as passed, with no lookup: a RoundedImageView, a
 * plain ImageView, the llAudio LinearLayout and the TextView tvSize1, all under a RelativeLayout
 * root. Nothing here chooses which preview shows.
 */
package app.layout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View references for one item_chat_file attachment preview.
 */
public final class ChatFileBinding {
    public final RelativeLayout root;
    public final RoundedImageView ivImage;
    public final ImageView ivImage2;
    public final LinearLayout llAudio;
    public final TextView tvSize1;

    public ChatFileBinding(RelativeLayout root, RoundedImageView ivImage, ImageView ivImage2,
            LinearLayout llAudio, TextView tvSize1) {
        this.root = root;
        this.ivImage = ivImage;
        this.ivImage2 = ivImage2;
        this.llAudio = llAudio;
        this.tvSize1 = tvSize1;
    }
}
