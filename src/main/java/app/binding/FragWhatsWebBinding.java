package app.binding;

import android.view.View;

/**
 * The app's view binding of frag_whats_web: the root, the container that holds the WebView and
 * the WebView.
 */
public final class FragWhatsWebBinding {
    public final View root;
    public final View webContainer;
    public final View webView;

    public FragWhatsWebBinding(View root, View webContainer, View webView, int layoutTag) {
        this.root = root;
        this.webContainer = webContainer;
        this.webView = webView;
    }
}
