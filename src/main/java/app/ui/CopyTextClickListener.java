/*
 * Copies whatever the output view shows at click time to the system clipboard, then confirms with
 * a short toast; the text is read through the fragment's binding on each click, not cached.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

// OnClickListener that copies the displayed text to the clipboard and shows a toast.
public final class CopyTextClickListener implements View.OnClickListener {
  public final TextStyleFragment fragment;

  @Override
  public final void onClick(View view) {
    ((ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
        .setPrimaryClip(
            ClipData.newPlainText(
                fragment.binding.tvOutput.getText().toString(),
                fragment.binding.tvOutput.getText().toString()));
    Toast.makeText(fragment.getContext(), "Copied!", Toast.LENGTH_SHORT).show();
  }

  public CopyTextClickListener(TextStyleFragment fragment) {
    this.fragment = fragment;
  }
}
