/*
 * Stores the recover-chat page's views as passed, without lookup. It holds two groups side by
 * side: the permission prompt (llPermission with btnPermission) and the content (llLayout,
 * contentContainer, recyclerView, notFoundLayout). It sets no visibility itself.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_recover_chat that RecoverChatFragment uses. */
public final class RecoverChatBinding {
  public final RelativeLayout root;

  public final LinearLayout btnPermission;

  public final FrameLayout contentContainer;

  public final RelativeLayout llLayout;

  public final LinearLayout llPermission;

  public final RelativeLayout notFoundLayout;

  public final RecyclerView recyclerView;

  /**
   * A plain TextView whose text this binding never sets.
   */
  public final TextView tvInfo;

  public RecoverChatBinding(RelativeLayout root, LinearLayout btnPermission,
      FrameLayout contentContainer, RelativeLayout llLayout, LinearLayout llPermission,
      RelativeLayout notFoundLayout, RecyclerView recyclerView, TextView tvInfo) {
    this.root = root;
    this.btnPermission = btnPermission;
    this.contentContainer = contentContainer;
    this.llLayout = llLayout;
    this.llPermission = llPermission;
    this.notFoundLayout = notFoundLayout;
    this.recyclerView = recyclerView;
    this.tvInfo = tvInfo;
  }
}
