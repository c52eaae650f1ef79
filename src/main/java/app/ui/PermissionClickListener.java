/*
 * Click handler that opens the fragment's video picker only when
 * PermissionHelper.requestReadPermissions returns true for the hosting activity, which must be an
 * AppCompatActivity.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.gbchattools.utils.PermissionHelper;

public final class PermissionClickListener implements View.OnClickListener {
    public final VideoSplitFragment host;

    public PermissionClickListener(VideoSplitFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoSplitFragment fragment = host;
        if (PermissionHelper.requestReadPermissions((AppCompatActivity) fragment.getActivity())) {
            fragment.openVideoPicker();
        }
    }
}
