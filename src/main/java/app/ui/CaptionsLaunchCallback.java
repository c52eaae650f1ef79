/*
 * Ad-continue callback for a TextStatusClickListener. Once the ad flow proceeds, it opens the
 * captions pager from that listener's host fragment and asks for a result back under request code
 * 234.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class CaptionsLaunchCallback implements CustomAdsManager.AdContinueCallback {
    public final TextStatusClickListener owner;

    public CaptionsLaunchCallback(TextStatusClickListener listener) {
        this.owner = listener;
    }

    public final void onProceed() {
        TextStatusClickListener listener = this.owner;
        // The fragment starts the activity, not its activity, so the result goes to the fragment's
        // own onActivityResult.
        Fragment host = listener.host;
        Intent intent = new Intent(host.getContext(), CaptionsViewPagerActivity.class);
        intent.putExtra("GIVE_RESULT_BACK", true);
        // 234 is the code CreateStatusFragment.onActivityResult sends to ResultHandler when a
        // "result" extra is present.
        host.startActivityForResult(intent, 234);
    }
}
