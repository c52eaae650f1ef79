package app.binding;

import android.view.View;

/**
 * The app's view binding of an included native-ad container, container_native_item.
 */
public final class ContainerNativeItemBinding {
    public final View rootView;

    private ContainerNativeItemBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ContainerNativeItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ContainerNativeItemBinding(rootView);
    }
}
