/*
 * After the interstitial, saves the bitmap that CreateStatusFragment loaded from a picked
 * web-image URL as a JPEG in the external cache, then opens PhotoEditorImageActivity with that
 * file's path under get_image_for_status.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * After the ad: the web image picked on the create-status page is written to the app's cache and
 * opened in the editor.
 */
public final class BitmapCallback implements CustomAdsManager.AdContinueCallback {
    public final CreateStatusFragment fragment;
    public final Bitmap bitmap;

    public BitmapCallback(CreateStatusFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onProceed() {
        // The millisecond timestamp keeps repeated saves from overwriting each other, unless two
        // land in the same millisecond.
        File file = new File(fragment.requireContext().getExternalCacheDir(), "web_image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 of 100; try-with-resources closes the stream even when writing
            // fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(fragment.getContext(), "Image can't be opened", Toast.LENGTH_SHORT).show();
            // Returning here keeps the editor from opening on a missing or partly written file.
            return;
        }
        fragment.startActivity(new Intent(fragment.getContext(), PhotoEditorImageActivity.class)
                .putExtra("get_image_for_status", file.getAbsolutePath()));
    }
}
