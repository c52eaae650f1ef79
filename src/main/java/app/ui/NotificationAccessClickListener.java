/*
 * Handles the tap that leads to the system's notification listener settings: it clears a flag on
 * CustomAdsManager.AppOpenManager, closes the given dialog and opens the settings screen for a
 * result through RecoverChatFragment.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class NotificationAccessClickListener implements View.OnClickListener {
    public NotificationAccessClickListener(RecoverChatFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CustomAdsManager.AppOpenManager.skipNextShow = false;
        dialog.dismiss();
        CustomAdsManager.AppOpenManager.skipNextShow = false;
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // Started from the fragment with request code 1, so the result goes to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }

    public final Dialog dialog;
    public final RecoverChatFragment fragment;
}
