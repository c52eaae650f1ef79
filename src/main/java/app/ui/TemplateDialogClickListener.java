/*
 * Click listener that opens a QuickReplyFragment as a dialog in the template fragment's child
 * fragment manager. It passes a new TemplateSelectionListener and null to newInstance.
 */
package app.ui;

import android.view.View;

import app.quickreply.QuickReplyFragment;

public final class TemplateDialogClickListener implements View.OnClickListener {
    public final MessageTemplateFragment parentFragment;


    public TemplateDialogClickListener(MessageTemplateFragment messageTemplateFragment) {
        parentFragment = messageTemplateFragment;
    }

    @Override
    public void onClick(View view) {
        QuickReplyFragment newInstance = QuickReplyFragment.newInstance(new TemplateSelectionListener(), null);

        // The child fragment manager ties the dialog to the template fragment rather than to its
        // activity.
        newInstance.show(parentFragment.getChildFragmentManager(), "Dialog Fragment");
    }
}
