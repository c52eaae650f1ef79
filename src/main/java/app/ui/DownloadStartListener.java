package app.ui;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    public final WhatsWebFragment owner;

    public DownloadStartListener(WhatsWebFragment whatsWebFragment) {
        this.owner = whatsWebFragment;
    }

    /**
     * Takes no action on a download start; only the owner's getClass is called.
     */
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        WhatsWebFragment whatsWebFragment = this.owner;
        whatsWebFragment.getClass();
    }
}
