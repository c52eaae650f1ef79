/*
 * A Glide listener whose callbacks both return false, so nothing is intercepted: a loaded drawable
 * still goes to the target, and a failure still takes Glide's normal error path.
 */
package app.ui2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PlaceholderLoadListener implements RequestListener<Drawable> {
    public PlaceholderLoadListener() {
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
