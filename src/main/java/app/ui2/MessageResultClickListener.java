/*
 * Handles a tap on a chat row. Only when AppConfig.mode is 8 does it return the message text to
 * the caller and close the screen; in any other mode the tap does nothing.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvavex.gbchattools.model.ChatMessage;
import share.AppConfig;

public final class MessageResultClickListener implements View.OnClickListener {
    public final ChatMessageAdapter adapter;
    public final ChatMessage message;

    public MessageResultClickListener(ChatMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        if (AppConfig.mode == 8) {
            Intent intent = new Intent();
            // The caller reads the text from the "result" extra when it receives RESULT_OK.
            intent.putExtra("result", this.message.getMessage());
            this.adapter.activity.setResult(Activity.RESULT_OK, intent);
            // setResult comes before finish so the result is delivered as the activity closes.
            this.adapter.activity.finish();
        }
    }
}
