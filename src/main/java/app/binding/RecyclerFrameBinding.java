package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Arguments come as frame, image, frameRecycler, then recyclerView, so the image precedes
 * frameRecycler.
 */
public final class RecyclerFrameBinding {
  public final FrameLayout frame;

  public final RelativeLayout frameRecycler;

  public final ImageView image;

  public final RecyclerView recyclerView;

  public RecyclerFrameBinding(RelativeLayout rootView, FrameLayout frame,
      ImageView image, RelativeLayout frameRecycler,
      RecyclerView recyclerView) {
    this.frame = frame;
    this.image = image;
    this.frameRecycler = frameRecycler;
    this.recyclerView = recyclerView;
  }
}
