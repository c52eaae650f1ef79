/*
 * Passes the current output text and an empty attachment list to ShareSheet. requireActivity
 * throws IllegalStateException if the fragment is not attached at click time.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import app.quickreply.ShareSheet;

// OnClickListener that shares the text via the ShareSheet helper.
public final class ShareClickListener implements View.OnClickListener {
  public final TextStyleFragment fragment;

  @Override
  public final void onClick(View view) {
    ShareSheet.INSTANCE.showShareSheet(
        this.fragment.requireActivity(),
        new ArrayList<>(),
        this.fragment.binding.tvOutput.getText().toString());
  }

  public ShareClickListener(TextStyleFragment fragment) {
    this.fragment = fragment;
  }
}
