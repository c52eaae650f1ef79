package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.metrics.NavigationHandler;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

// OnClickListener that shows an interstitial ad and then runs navigation action 5.
public final class MessageTemplateTileClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  @Override
  public final void onClick(View view) {
    // getActivity() is cast to AppCompatActivity, so the host must be that type; a detached fragment passes null
    // instead.
    CustomAdsManager.AdLoader.showIconInterstitial(
        (androidx.appcompat.app.AppCompatActivity) fragment.getActivity(),
        new NavigationHandler(5, fragment));
  }

  public MessageTemplateTileClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }
}
