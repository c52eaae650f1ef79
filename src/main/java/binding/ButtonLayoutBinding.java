/*
 * Groups the full-screen viewer's button bar views, which the caller finds and passes in.
 * ActivityFullScreenImageBinding holds one of these as its buttonLayout. The root and the inner
 * buttonLayout are separate LinearLayout fields, and nothing checks any argument for null.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The app's view binding of the full-screen viewer's button bar (buttonLayout, editStatusImageView,
 * moreImageView, shareImageView, whatsapp_button).
 */
public final class ButtonLayoutBinding {
    public final LinearLayout root;
    public final LinearLayout buttonLayout;
    public final ImageView editStatusImageView;
    public final ImageView moreImageView;
    public final ImageView shareImageView;
    public final ImageView whatsappButton;

    public ButtonLayoutBinding(LinearLayout root, LinearLayout buttonLayout, ImageView editStatusImageView, ImageView moreImageView, ImageView shareImageView, ImageView whatsappButton) {
        this.root = root;
        this.buttonLayout = buttonLayout;
        this.editStatusImageView = editStatusImageView;
        this.moreImageView = moreImageView;
        this.shareImageView = shareImageView;
        this.whatsappButton = whatsappButton;
    }
}
