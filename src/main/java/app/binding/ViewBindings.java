package app.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's view-binding helper: finds a child view by id.
 */
public final class ViewBindings {

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        return rootView.findViewById(id);
    }
}
