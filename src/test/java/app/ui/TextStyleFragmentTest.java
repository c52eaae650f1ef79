/*
 * Tests the text-style screen. Checking a style radio button rewrites the typed text into
 * tvOutput, the repeat option asks for a count in a dialog, the copy button puts the output on the
 * clipboard, and send opens a bottom sheet of share targets. Outputs are compared as exact
 * strings, so these tests pin down each style's result for "ab1" and the newline layout of
 * repeats.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextStyleFragmentTest {

    @Test
    public void stylishFlipAndRepeatTransformTheTypedText() {
        TextStyleFragment fragment = FragmentHost.start().show(new TextStyleFragment());
        fragment.binding.editText.setText("ab1");
        // Checking the button transforms the text already typed, with no separate action needed.
        fragment.binding.rbStylish.setChecked(true);
        assertEquals("\u24d0\u24d1\u2460", fragment.binding.tvOutput.getText().toString());
        fragment.binding.rbFlip.setChecked(true);
        assertEquals("\u0250q\u0196", fragment.binding.tvOutput.getText().toString());

        // Repeat does not change the output at once; it opens an AlertDialog that asks for the
        // count.
        fragment.binding.rbTextRepeat.setChecked(true);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.repeat_count_edit_text)).setText("2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a count of 2 the output is "ab1" twice, each copy preceded by a newline, so the
        // result begins with one.
        assertEquals("\nab1\nab1", fragment.binding.tvOutput.getText().toString());

        fragment.binding.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds exactly the current output, leading newline included.
        assertEquals("\nab1\nab1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sendOpensTheShareSheetWhoseWhatsAppOptionSharesTheOutput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        FragmentHost.installApp("com.whatsapp", Intent.ACTION_SEND, "text/*");

        FragmentHost host = FragmentHost.start();
        TextStyleFragment fragment = host.show(new TextStyleFragment());
        // The output view is set directly, so what gets shared is tvOutput's text, not the edit
        // field's.
        fragment.binding.tvOutput.setText("Hello");
        fragment.binding.sendTextTv.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_whatsapp).performClick();

        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Hello", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
