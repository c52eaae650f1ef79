/*
 * Holds activity_main's views as passed to its 22-parameter constructor, which does no lookup, so
 * the argument order must match exactly. A swapped pair of RelativeLayouts or TextViews compiles
 * and silently binds the wrong row. The bottom bar is not flattened in; it is a nested
 * BottomMenuBinding reached through menu.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvavex.gbchattools.utils.NonSwipeableViewPager;

/**
 * Holds the views of activity_main: the drawer and its rows, the pager, the toolbar's drawer
 * button and the bottom tab bar (menu).
 */
public final class MainBinding {
  /**
   * rootView and drawerLayout are separate fields of the same type, and the constructor does not
   * check whether they refer to the same object.
   */
  public final DrawerLayout rootView;

  public final FrameLayout btm;

  public final NonSwipeableViewPager framlayout;

  public final ImageView ivDrawer;

  /**
   * Seven drawer rows, each paired by name with a label further down: llFeedback with tvFeedback,
   * and likewise for Home, Language, Privacy, Rate, Share and Update.
   */
  public final RelativeLayout llFeedback;

  public final RelativeLayout llHome;

  public final RelativeLayout llLanguage;

  public final RelativeLayout llPrivacy;

  public final RelativeLayout llRate;

  public final RelativeLayout llShare;

  public final RelativeLayout llUpdate;

  public final DrawerLayout drawerLayout;

  /**
   * Tab views are reached as menu.ihome, menu.navigationHome and so on.
   */
  public final BottomMenuBinding menu;

  public final RelativeLayout relSelect;

  public final TextView tvFeedback;

  public final TextView tvHome;

  public final TextView tvLanguage;

  public final TextView tvPrivacy;

  public final TextView tvRate;

  public final TextView tvShare;

  public final TextView tvUpdate;

  public final TextView txtNavTitle;

  public MainBinding(DrawerLayout rootView, FrameLayout btm, NonSwipeableViewPager framlayout,
      ImageView ivDrawer, RelativeLayout llFeedback, RelativeLayout llHome,
      RelativeLayout llLanguage, RelativeLayout llPrivacy, RelativeLayout llRate,
      RelativeLayout llShare, RelativeLayout llUpdate, DrawerLayout drawerLayout,
      BottomMenuBinding menu, RelativeLayout relSelect, TextView tvFeedback, TextView tvHome,
      TextView tvLanguage, TextView tvPrivacy, TextView tvRate, TextView tvShare,
      TextView tvUpdate, TextView txtNavTitle) {
    this.rootView = rootView;
    this.btm = btm;
    this.framlayout = framlayout;
    this.ivDrawer = ivDrawer;
    this.llFeedback = llFeedback;
    this.llHome = llHome;
    this.llLanguage = llLanguage;
    this.llPrivacy = llPrivacy;
    this.llRate = llRate;
    this.llShare = llShare;
    this.llUpdate = llUpdate;
    this.drawerLayout = drawerLayout;
    this.menu = menu;
    this.relSelect = relSelect;
    this.tvFeedback = tvFeedback;
    this.tvHome = tvHome;
    this.tvLanguage = tvLanguage;
    this.tvPrivacy = tvPrivacy;
    this.tvRate = tvRate;
    this.tvShare = tvShare;
    this.tvUpdate = tvUpdate;
    this.txtNavTitle = txtNavTitle;
  }
}
