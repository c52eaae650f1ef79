package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * The status page's "get it" buttons: ask for WhatsApp's status folder through the system folder
 * picker. The picked tree comes back to StatusListFragment.onActivityResult under request 1201.
 */
public final class FolderPickClickListener implements View.OnClickListener {
    public final StatusListFragment fragment;

    public FolderPickClickListener(StatusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        fragment.startActivityForResult(intent, 1201);
    }
}
