/*
 * Count-change hook from StatusSaverAdapter. A count of zero shows the fragment's not-found
 * layout; any other count changes nothing.
 */
package app.ui;

import android.view.View;

import app.ui2.StatusSaverAdapter;

public final class StatusEmptyCallback implements StatusSaverAdapter.OnCountChangeListener {
    public final CreateStatusFragment fragment;

    public StatusEmptyCallback(CreateStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCountChanged(int count) {
        if (count == 0) {
            fragment.binding.notFoundLayout.setVisibility(View.VISIBLE);
        }
    }
}
