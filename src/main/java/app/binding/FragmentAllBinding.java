package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

/**
 * View references for fragment_all: the add button, the list and the no-result text.
 */
public final class FragmentAllBinding {
  public final FrameLayout rootView;

  public final ImageView floatingAddButton;

  public final RecyclerView recyclerView;

  public final TextView tvNoResult;

  public FragmentAllBinding(FrameLayout rootView, ImageView floatingAddButton,
      RecyclerView recyclerView, TextView tvNoResult) {
    this.rootView = rootView;
    this.floatingAddButton = floatingAddButton;
    this.recyclerView = recyclerView;
    this.tvNoResult = tvNoResult;
  }

  /**
   * Inflated unattached; parent only supplies layout params and may be null.
   */
  public static FragmentAllBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_all, parent, false);
    int id;
    // id is updated before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.floatingAdd;
      ImageView floatingAdd = (ImageView) ViewBindings.findChildViewById(root, id);
      if (floatingAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_NoResult;
      TextView tvNoResult = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast fails.
      return new FragmentAllBinding((FrameLayout) root, floatingAdd, recyclerView, tvNoResult);
    }
    // Reached only through a break; id holds the first missing view's ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
