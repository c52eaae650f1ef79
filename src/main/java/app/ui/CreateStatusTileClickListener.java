package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dispatch.CreateStatusAdCallback;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class CreateStatusTileClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public CreateStatusTileClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // The cast needs the hosting activity to be an AppCompatActivity. The CreateStatusAdCallback carries
        // code 3 and this fragment.
        CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) fragment.getActivity(), new CreateStatusAdCallback(3, fragment));
    }
}
