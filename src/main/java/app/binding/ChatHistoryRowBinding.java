package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds one row of row_chat_history_file: its root and the number text.
 */
public final class ChatHistoryRowBinding {
  public final RelativeLayout rootView;

  public final View numberView;

  public ChatHistoryRowBinding(RelativeLayout rootView, int layoutTag, View numberView) {
    this.rootView = rootView;
    this.numberView = numberView;
  }
}
