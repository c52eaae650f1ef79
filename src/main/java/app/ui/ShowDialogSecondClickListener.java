package app.ui;

import android.view.View;

import app.quickreply.QuickReplyFragment;
import com.pelvavex.gbchattools.model.ChatMessage;

public final class ShowDialogSecondClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        QuickReplyFragment.newInstance(new SecondDialogResultListener(), null).e(fragment.getChildFragmentManager(), "Dialog Fragment");
    }

    public static final class SecondDialogResultListener implements QuickReplyDialog.QuickReplyListener {

        @Override
        public final void onQuickReply(ChatMessage chatMessage) {
        }
    }

    public ShowDialogSecondClickListener(StatusListFragment2 fragment) {
        this.fragment = fragment;
    }

    public final StatusListFragment2 fragment;
}
