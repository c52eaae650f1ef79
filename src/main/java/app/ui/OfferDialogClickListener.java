/*
 * Opens the quick reply dialog over the offer page. Each click builds a new QuickReplyFragment
 * whose listener ignores the saved message, and shows it in the fragment's child fragment manager
 * under the tag "Dialog Fragment".
 */
package app.ui;

import android.view.View;

import app.quickreply.QuickReplyFragment;
import com.pelvavex.gbchattools.model.ChatMessage;

public final class OfferDialogClickListener implements View.OnClickListener {
    public OfferDialogClickListener(OfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuickReplyFragment.newInstance(new DialogResultListener(), null).show(fragment.getChildFragmentManager(), "Dialog Fragment");
    }

    public static final class DialogResultListener implements QuickReplyFragment.QuickReplyListener {

        @Override
        public final void onSaved(ChatMessage chatMessage) {
        }
    }

    public final OfferFragment fragment;
}
