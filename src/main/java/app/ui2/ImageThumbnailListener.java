package app.ui2;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks are empty, so attaching this listener has no effect on the load.
 */
public final class ImageThumbnailListener implements q3.g_2<Drawable> {
    @Override
    public final void a() {
    }

    @Override
    public final void b(Object resource) {
    }
}
