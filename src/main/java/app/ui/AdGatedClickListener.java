package app.ui;

import android.view.View;

import app.listeners.ActivityAdCallback;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

// OnClickListener that shows an interstitial ad and then runs callback action 2.
public final class AdGatedClickListener implements View.OnClickListener {
  public final ChatFragment fragment;

  @Override
  public final void onClick(View view) {
    // The context is cast to AppCompatActivity, so the hosting activity must be that type or the click throws
    // ClassCastException.
    CustomAdsManager.AdLoader.showIconInterstitial(
        (androidx.appcompat.app.AppCompatActivity) this.fragment.getContext(), new ActivityAdCallback(2, this));
  }

  public AdGatedClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }
}
