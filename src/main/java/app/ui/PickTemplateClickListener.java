package app.ui;

import android.view.View;

import app.metrics.NavigationHandler;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

// OnClickListener that shows an interstitial ad and then runs navigation action 4.
public final class PickTemplateClickListener implements View.OnClickListener {
  public final ChatFragment fragment;

  @Override
  public final void onClick(View view) {
    // The context is cast to AppCompatActivity, so the hosting activity must be that type or the click throws
    // ClassCastException.
    CustomAdsManager.AdLoader.showIconInterstitial(
        (androidx.appcompat.app.AppCompatActivity) this.fragment.getContext(), new NavigationHandler(4, this));
  }

  public PickTemplateClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }
}
