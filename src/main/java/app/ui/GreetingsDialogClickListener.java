/*
 * Opens a QuickReplyFragment dialog in the greetings fragment's child fragment manager under the
 * tag "Dialog Fragment"; the save listener given here has an empty body, so this class does
 * nothing with a saved message.
 */
package app.ui;

import android.view.View;

import app.quickreply.QuickReplyFragment;
import com.pelvavex.gbchattools.model.ChatMessage;

// OnClickListener that opens the quick reply dialog fragment.
public final class GreetingsDialogClickListener implements View.OnClickListener {
  /**
   * Held to reach the fragment's child fragment manager, which ties the dialog to this fragment
   * rather than to the activity.
   */
  public final GreetingsFragment fragment;

  public GreetingsDialogClickListener(GreetingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    QuickReplyFragment.newInstance(
            new QuickReplyFragment.QuickReplyListener() {
              @Override
              public final void onSaved(ChatMessage chatMessage) {}
            }, null)
        .show(this.fragment.getChildFragmentManager(), "Dialog Fragment");
  }
}
