/*
 * Click listener that opens a centered permission dialog with a transparent window background for
 * RecoverChatFragment. Tapping outside cancels it, which dismisses it, and the OK button dismisses
 * it as well. The permission image passes the fragment and the dialog to
 * NotificationAccessClickListener.
 */
package app.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.savestatus.downloadstatus.videosaver.directchat.R;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final RecoverChatFragment fragment;

    @Override
    public final void onClick(final View v) {
        FragmentActivity activity = fragment.getActivity();
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.box_permission);
        dialog.setCanceledOnTouchOutside(true);
        // The views are looked up after setContentView; before it, findViewById would return null
        // and the listener calls below would throw.
        View okButton = (Button) dialog.findViewById(R.id.btn_ok);
        View permissionImage = (ImageView) dialog.findViewById(R.id.iv_permission);
        dialog.setOnCancelListener(new DismissOnCancelListener());
        okButton.setOnClickListener(new DialogDismissClickListener(dialog));
        // The dialog is passed along so the next listener can dismiss it.
        permissionImage.setOnClickListener(new NotificationAccessClickListener(fragment, dialog));
        dialog.show();
    }

    public PermissionDialogClickListener(RecoverChatFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
