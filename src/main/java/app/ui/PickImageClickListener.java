package app.ui;

import android.content.Intent;
import android.view.View;

import com.fxn.pix.Pix;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import androidx.appcompat.app.AppCompatActivity;

public final class PickImageClickListener implements View.OnClickListener {
    public final CreateStatusFragment fragment;

    public PickImageClickListener(CreateStatusFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // Clearing the list and re-pointing preSelectedUrls makes each pick start from an empty selection that
        // is shared with the fragment.
        this.fragment.selectedPaths.clear();
        fragment.options.preSelectedUrls = this.fragment.selectedPaths;

        // Nothing launches until PermissionHelper returns true; 234 is the request code handed to
        // it.
        if (PermissionHelper.requestAppPermissions((AppCompatActivity) fragment.getActivity(),234)) {
            Intent intent = new Intent(this.fragment.getActivity(), Pix.class);
            intent.putExtra("options", this.fragment.options);
            int requestCode = this.fragment.options.requestCode;
            // A zero request code is rejected before launch.
            if (requestCode == 0) {
                throw new NullPointerException("requestCode in Options class is null");
            }
            // The picker's result returns to CreateStatusFragment.onActivityResult under this code,
            // which is 100.
            this.fragment.startActivityForResult(intent, requestCode);
        }
    }
}
