/*
 * Click handler that shows an icon interstitial over the fragment's context, which must be an
 * AppCompatActivity. It hands VideoAdCallback this listener, not the fragment, with code 1.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

import app.listeners.VideoAdCallback;

public final class SavedVideosClickListener implements View.OnClickListener {
    public final VideoSplitFragment host;

    public SavedVideosClickListener(VideoSplitFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) host.getContext(), new VideoAdCallback(1, this));
    }
}
