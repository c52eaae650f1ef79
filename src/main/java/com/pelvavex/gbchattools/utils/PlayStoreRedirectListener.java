/*
 * Handles a dialog button by opening the app's store listing through an ACTION_VIEW intent on the
 * Play Store web URL. It then closes this activity and those below it in the task. The which
 * argument is ignored, so every button wired to this listener behaves the same. The finish happens
 * whether the launch worked or the toast was shown.
 */
package com.pelvavex.gbchattools.utils;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class PlayStoreRedirectListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The listing id is a literal string and does not depend on the running package name.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                + "com.savestatus.downloadstatus.videosaver.directchat");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // With no handler for the VIEW intent, startActivity throws, and a long toast is shown
        // instead.
        try {
            this.activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

        // This runs after both outcomes, so the app closes even when no store or browser could
        // open the link.
        this.activity.finishAffinity();
    }

    public PlayStoreRedirectListener(AppCompatActivity activity) {
        this.activity = activity;
    }

}
