/*
 * Handles a click by closing this activity and the ones below it in the same task with
 * finishAffinity, then dismissing the given dialog. The dialog must not be null, as dismiss is
 * called unguarded.
 */
package com.pelvavex.gbchattools.utils;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class FinishAppClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.activity.finishAffinity();
        this.dialog.dismiss();
    }

    public FinishAppClickListener(AppCompatActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

}
