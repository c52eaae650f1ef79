package app.ui;

import android.webkit.WebViewClient;

/**
 * WhatsWebFragment's WebView client: with a client set, every page the WhatsApp Web client opens
 * loads inside the WebView instead of an outside browser.
 */
public final class WebViewClientHandler extends WebViewClient {
    public final WhatsWebFragment fragment;

    public WebViewClientHandler(WhatsWebFragment fragment) {
        this.fragment = fragment;
    }
}
