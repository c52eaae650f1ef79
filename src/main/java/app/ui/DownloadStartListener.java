/*
 * WebView download listener that holds its WhatsWebFragment owner but takes no action on any
 * download.
 */
package app.ui;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    public final WhatsWebFragment owner;

    public DownloadStartListener(WhatsWebFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Takes no action on a download start.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }
}
