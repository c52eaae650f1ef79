/*
 * Click listener whose action depends on kind. Kind 0 sends a back press to a MyAvatarActivity
 * target. Any other kind shows an icon interstitial ad from a HomeFragment's activity, with a
 * WhatsWebAdCallback for that fragment.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.HomeFragment;

import callbacks.WhatsWebAdCallback;

import com.pelvavex.gbchattools.activities.MyAvatarActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class AvatarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;


    public AvatarClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MyAvatarActivity activity = (MyAvatarActivity) target;
                activity.onBackPressed();
                break;
            default:
                // The target must be a HomeFragment on this path, or the cast throws.
                HomeFragment fragment = (HomeFragment) target;

                CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) fragment.getActivity(),
                        new WhatsWebAdCallback(fragment));
                break;
        }
    }
}
