package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Asks the system picker for the WhatsApp statuses folder; the fragment takes the tree in onActivityResult(1201).
 */
public final class FolderPickClickListener implements View.OnClickListener {
    public final StatusListFragment fragment;

    public FolderPickClickListener(StatusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 1201);
    }
}
