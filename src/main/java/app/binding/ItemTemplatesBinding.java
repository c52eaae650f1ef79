package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.ViewGroup;

import com.savestatus.downloadstatus.videosaver.directchat.R;

/**
 * View references for one item_templates row, fixed at construction.
 */
public final class ItemTemplatesBinding {
  public final RelativeLayout rootView;

  public final ImageView ivMore;

  public final ImageView ivWp;

  public final ImageView ivWpB;

  public final LinearLayout llMenu;

  public final TextView tvTitle;

  public final TextView tvTitle1;

  public final TextView tvType;

  public ItemTemplatesBinding(RelativeLayout rootView, ImageView ivMore,
      ImageView ivWp, ImageView ivWpB, LinearLayout llMenu,
      TextView tvTitle, TextView tvTitle1,
      TextView tvType) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivWp = ivWp;
    this.ivWpB = ivWpB;
    this.llMenu = llMenu;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvType = tvType;
  }

  /**
   * The row is inflated unattached to the parent, which only supplies layout params.
   */
  public static ItemTemplatesBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_templates, parent, false);
    int id;
    // id is updated before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivWp;
      ImageView ivWp = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivWp == null) {
        break missingId;
      }

      id = R.id.ivWpB;
      ImageView ivWpB = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivWpB == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llMenu == null) {
        break missingId;
      }

      // rl_title must exist in the layout even though no field keeps it.
      id = R.id.rl_title;
      if ((RelativeLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvType == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast fails.
      return new ItemTemplatesBinding((RelativeLayout) root, ivMore, ivWp, ivWpB, llMenu,
          tvTitle, tvTitle1, tvType);
    }
    // Reached only through a break; id still holds the missing view's ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
