/*
 * Ad-continue callback that, once onProceed runs, opens the photo editor from the fragment and
 * hands it the caption string carried by the result intent.
 */
package handlers;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import app.ui.CreateStatusFragment;

/** After the ad: the caption picked in the captions screen (result) opens in the editor. */
public final class ResultHandler implements CustomAdsManager.AdContinueCallback {
    /**
     * Starts the editor, so it must still be attached to an activity when onProceed fires.
     */
    public final CreateStatusFragment fragment;
    public final Intent result;

    public ResultHandler(CreateStatusFragment fragment, Intent result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onProceed() {
        // The "result" string extra travels as "get_caption_for_status"; if it is absent the
        // editor receives null.
        fragment.startActivity(new Intent(fragment.getContext(), PhotoEditorImageActivity.class)
                .putExtra("get_caption_for_status", result.getStringExtra("result")));
    }
}
