package app.ui;

import app.ui2.StatusSaverAdapter;

public final class StatusEmptyCallback implements StatusSaverAdapter.OnCountChangeListener {
    public final StatusListFragment3 fragment;

    public StatusEmptyCallback(StatusListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCountChanged(int count) {
        // Only the drop to zero is handled. A later non-zero count does not hide the layout again.
        if (count == 0) {
            fragment.binding.notFoundLayout.setVisibility(0);
        }
    }
}
