package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds two frames, an image and a text view; all are assigned once at construction.
 */
public final class FrameTextBinding {
  public final FrameLayout frameFirst;

  public final FrameLayout frameSecond;

  public final ImageView image;

  public final TextView text;

  public FrameTextBinding(RelativeLayout rootView, FrameLayout frameFirst,
      FrameLayout frameSecond, ImageView image, TextView text) {
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.image = image;
    this.text = text;
  }
}
