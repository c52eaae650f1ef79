/*
 * Acts on a tapped caption in one of two ways. In selectable mode it returns the caption text to
 * the calling activity and closes that activity; otherwise it shares the text as plain text.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import share.WhatsAppShareUtils;

public final class CaptionClickListener implements View.OnClickListener {
        public final TextListAdapter adapter;
        public final int position;

    public CaptionClickListener(TextListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

        @Override
        public final void onClick(View view) {
            if (adapter.selectable) {
                Intent intent = new Intent();
                intent.putExtra("result", adapter.items[this.position]);
                adapter.activity.setResult(Activity.RESULT_OK, intent);
                adapter.activity.finish();
                // The return keeps a picked caption from also being shared.
                return;
            }
            WhatsAppShareUtils.shareTextPlain(adapter.activity, adapter.items[this.position], false);
        }
    }
