/*
 * Holds one attachment row's views as passed by the caller; it does no lookup. The image preview
 * and both cards (rlPdf and rlAudio) live in the same row, and this class sets no visibility, so
 * the code that fills the row must show or hide them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View references for one item_send_file row: remove button, image preview, pdf card and audio
 * card.
 */
public final class ItemSendFileBinding {
    public final RelativeLayout rootView;
    /**
     * ivCancel is the row's remove button; the binding only stores it and attaches no listener.
     */
    public final ImageView ivCancel;
    public final RoundedImageView ivImage;
    public final RelativeLayout rlAudio;
    public final RelativeLayout rlPdf;
    public final SeekBar seekBar;
    public final TextView tvName;
    public final TextView tvNameAudio;
    public final TextView tvSize;
    public final TextView tvSize1;

    public ItemSendFileBinding(RelativeLayout rootView, ImageView ivCancel, RoundedImageView ivImage,
            RelativeLayout rlAudio, RelativeLayout rlPdf, SeekBar seekBar, TextView tvName,
            TextView tvNameAudio, TextView tvSize, TextView tvSize1) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.ivImage = ivImage;
        this.rlAudio = rlAudio;
        this.rlPdf = rlPdf;
        this.seekBar = seekBar;
        this.tvName = tvName;
        this.tvNameAudio = tvNameAudio;
        this.tvSize = tvSize;
        this.tvSize1 = tvSize1;
    }
}
