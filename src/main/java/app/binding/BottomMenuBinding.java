/*
 * Plain holder for the bottom bar's views, one set per tab. Avatar, Chat, Home and Status each
 * have a LinearLayout row, an ImageView icon and a TextView label, and there are four separate
 * views, view1 to view4. The constructor only stores what it is given, with no lookup or null
 * check, so the caller must find every view in the inflated menu layout first and pass them in
 * parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the bottom tab bar of activity_main (the included "menu" layout): per tab its row, icon,
 * label and indicator view.
 */
public final class BottomMenuBinding {
  public final ImageView iavtar;

  public final ImageView ichat;

  public final ImageView ihome;

  public final ImageView istatus;

  public final LinearLayout navigationAvtar;

  public final LinearLayout navigationChat;

  public final LinearLayout navigationHome;

  public final LinearLayout navigationStatus;

  public final TextView txtAvtar;

  public final TextView txtChat;

  public final TextView txtHome;

  public final TextView txtStatus;

  /**
   * Which tab each of view1 to view4 belongs to is fixed by the caller's argument order, not by
   * this class.
   */
  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  public BottomMenuBinding(ImageView iavtar, ImageView ichat, ImageView ihome, ImageView istatus,
      LinearLayout navigationAvtar, LinearLayout navigationChat, LinearLayout navigationHome,
      LinearLayout navigationStatus, TextView txtAvtar, TextView txtChat, TextView txtHome,
      TextView txtStatus, View view1, View view2, View view3, View view4) {
    this.iavtar = iavtar;
    this.ichat = ichat;
    this.ihome = ihome;
    this.istatus = istatus;
    this.navigationAvtar = navigationAvtar;
    this.navigationChat = navigationChat;
    this.navigationHome = navigationHome;
    this.navigationStatus = navigationStatus;
    this.txtAvtar = txtAvtar;
    this.txtChat = txtChat;
    this.txtHome = txtHome;
    this.txtStatus = txtStatus;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }
}
