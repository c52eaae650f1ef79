/*
 * Runs after an ad when the user may continue. Kind 0 finishes the home menu screen. Any other
 * kind opens MainEditAvatarActivity from the fragment held by an AvatarCreateClickListener.
 */
package app.listeners;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.AvatarCreateClickListener;

import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class HomeMenuAdCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    /**
     * The kind decides how target is cast. Kind 0 needs a HomeMenuOpenActivity; any other value
     * needs an AvatarCreateClickListener.
     */
    public HomeMenuAdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProceed() {
        switch (kind) {
            case 0:
                ((HomeMenuOpenActivity) target).finish();
                break;
            default:
                AvatarCreateClickListener holder = (AvatarCreateClickListener) target;

                Fragment fragment = holder.fragment;
                // The intent uses the fragment's activity as its context but is started through
                // the fragment.
                FragmentActivity activity = fragment.getActivity();

                Intent i = new Intent(activity, MainEditAvatarActivity.class);
                // The CARTOONPOS extra is put as the String "3", not as an int.
                i.putExtra("CARTOONPOS", "3");
                fragment.startActivity(i);
                break;
        }
    }
}
