package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.VideoSplitAdCallback;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class ContactAdClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;


    @Override
    public final void onClick(final View v) {
        CustomAdsManager
                .AdLoader.
                showIconInterstitial(
                        (AppCompatActivity) this.homeFragment.getActivity(),
                        new VideoSplitAdCallback(4,this))
        ;
    }

    public ContactAdClickListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
