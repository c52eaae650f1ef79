/*
 * Text dialog callback that adds the submitted text to the photo editor with the given input type,
 * then sets the current tool label back to the text label resource.
 */
package app.listeners;

import dialogs.TextEditorDialog;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;

public final class TextAddListener implements TextEditorDialog.TextListener {
    public final PhotoEditorImageActivity activity;

    @Override
    public final void onTextSubmitted(int inputType, String text) {

        this.activity.photoEditor.addText(text, inputType);
        this.activity.currentToolText.setText(R.string.label_text);

    }

    public TextAddListener(PhotoEditorImageActivity photoEditorImageActivity) {
        this.activity = photoEditorImageActivity;
    }
}
