package app.ui;

import android.content.Intent;
import android.provider.DocumentsContract;
import android.view.View;

/**
 * Asks for WhatsApp's status folder through the system folder picker; the picked tree comes back
 * to StatusListFragment.onActivityResult with request code 1201.
 */
public final class FolderPickClickListener implements View.OnClickListener {
    public final StatusListFragment fragment;

    public FolderPickClickListener(StatusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, fragment.treeUri);
        fragment.startActivityForResult(intent, 1201);
    }
}
