/*
 * Runs one deferred action when CustomAdsManager calls onProceed, chosen by actionId, with target
 * cast to the type that action needs. Id 0 draws an avatar editor's colour layout into a bitmap,
 * saves it and opens the filter screen with the saved path. Any other id opens the country code
 * picker for a quick-reply fragment. A target of the wrong type fails its cast only when onProceed
 * runs.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.pelvavex.gbchattools.activities.CountryCodeSelectionActivity;
import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;
import com.pelvavex.gbchattools.activities.MainFilterActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import app.quickreply.QuickReplyFragment;
import app.quickreply.QuickReplyFragment.CountryPickerClickListener;

public final class DeferredActionRunner implements CustomAdsManager.AdContinueCallback {
    public final int actionId;
    public final Object target;

    public DeferredActionRunner(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onProceed() {
        switch (actionId) {
            case 0: {
                MainEditAvatarActivity activity = (MainEditAvatarActivity) target;
                // Render the edited avatar into a bitmap and hand it to the filter screen
                Bitmap bitmap = Bitmap.createBitmap(activity.mainColorLayout.getWidth(), activity.mainColorLayout.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                activity.mainColorLayout.draw(canvas);
                Intent intent = new Intent(activity, MainFilterActivity.class);
                String imagePath = MainEditAvatarActivity.saveBitmap(bitmap);
                // saveBitmap reports failure with an empty path; in that case the editor stays
                // open and no screen is started.
                if (!imagePath.isEmpty()) {
                    intent.putExtra("image", imagePath);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
            default: {
                CountryPickerClickListener listener = (CountryPickerClickListener) target;
                QuickReplyFragment fragment = listener.fragment;
                Activity activity = fragment.activity;
                // Starting from the fragment rather than the activity sends the result with
                // request code 111 back to the fragment.
                fragment.startActivityForResult(new Intent(activity, CountryCodeSelectionActivity.class), 111);
                break;
            }
        }
    }
}
