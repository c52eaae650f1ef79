package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class ViewerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MessageEditDialog owner;

    public ViewerPageChangeListener(MessageEditDialog messageEditDialog) {
        this.owner = messageEditDialog;
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
        // Forwards the new index to MessageEditDialog.selectPage; a and c take no action.
        MessageEditDialog.selectPage(this.owner, i);
    }

    @Override
    public final void c(float f, int i) {
    }
}
