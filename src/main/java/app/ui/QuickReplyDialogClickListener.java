/*
 * Opens the quick reply dialog from the quick reply list's add button. Each click creates a fresh
 * QuickReplyFragment with a listener that ignores the saved message and a null second argument,
 * and shows it in the list fragment's child fragment manager.
 */
package app.ui;

import android.view.View;

import app.quickreply.QuickReplyFragment;
import com.pelvavex.gbchattools.model.ChatMessage;

public final class QuickReplyDialogClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        QuickReplyFragment.newInstance(new SecondDialogResultListener(), null).show(fragment.getChildFragmentManager(), "Dialog Fragment");
    }

    public static final class SecondDialogResultListener implements QuickReplyFragment.QuickReplyListener {

        @Override
        public final void onSaved(ChatMessage chatMessage) {
        }
    }

    public QuickReplyDialogClickListener(QuickReplyListFragment fragment) {
        this.fragment = fragment;
    }

    public final QuickReplyListFragment fragment;
}
