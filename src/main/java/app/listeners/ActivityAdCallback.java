/*
 * Ad callback whose action is chosen by kind, with target cast to match. onFinish finishes a
 * SplashActivity target. In onProceed, kind 0 finishes a CaptionsViewPagerActivity, and kind 2
 * opens SendFileActivity from an AdGatedClickListener's fragment. Any other kind opens
 * CommonStatusActivity from a HomeFragment.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.AdGatedClickListener;
import app.ui.HomeFragment;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;
import com.pelvavex.gbchattools.activities.CommonStatusActivity;
import com.pelvavex.gbchattools.activities.SendFileActivity;
import com.pelvavex.gbchattools.activities.SplashActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;

public final class ActivityAdCallback
        implements CustomAdsManager.AdContinueCallback,
        CustomAdsManager.AdFinishCallback {
    public final int kind;
    public final Object target;

    public ActivityAdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        ((SplashActivity) target).finish();
    }

    @Override
    public final void onProceed() {
        // case 2 is matched directly even though it follows default; default only catches kinds
        // other than 0 and 2.
        switch (kind) {
            case 0:
                ((CaptionsViewPagerActivity) target).finish();
                break;
            default:
                HomeFragment fragment = (HomeFragment) target;
                // The status screen, with extra type 1, opens only when requestReadPermissions
                // returns true.
                if (PermissionHelper.requestReadPermissions((AppCompatActivity) fragment.getActivity())) {
                    Intent intent = new Intent(fragment.getContext(), CommonStatusActivity.class);
                    intent.putExtra("type", 1);
                    fragment.startActivity(intent);
                }
                break;
            case 2:
                AdGatedClickListener listener = (AdGatedClickListener) target;

                Fragment chatFragment = listener.fragment;
                chatFragment.startActivity(new Intent(chatFragment.getContext(), SendFileActivity.class));
        }
    }
}
