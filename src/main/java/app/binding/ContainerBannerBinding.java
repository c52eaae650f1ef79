package app.binding;

import android.widget.FrameLayout;

/**
 * The app's binding of an included banner container: the root and the FrameLayout that the banner
 * goes into.
 */
public final class ContainerBannerBinding {
    public final FrameLayout root;
    public final FrameLayout bannerFrame;

    public ContainerBannerBinding(FrameLayout root, FrameLayout bannerFrame) {
        this.root = root;
        this.bannerFrame = bannerFrame;
    }
}
