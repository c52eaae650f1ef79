package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a recycler view and its text view, fixed at construction.
 */
public final class RecyclerTextBinding {
  public final RecyclerView recyclerView;

  public final TextView text;

  public RecyclerTextBinding(RelativeLayout rootView,
      RecyclerView recyclerView, TextView text) {
    this.recyclerView = recyclerView;
    this.text = text;
  }
}
