/*
 * Opens ViewStatusActivity at the tapped status. The adapter's whole status list is placed in the
 * static AppConfig.statuses before the start, and only the index goes in the intent as "position".
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.pelvavex.gbchattools.activities.ViewStatusActivity;
import share.AppConfig;

public final class StatusClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public StatusClickListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.statuses = this.adapter.statuses;
        Intent intent = new Intent(this.adapter.context, ViewStatusActivity.class);
        intent.putExtra("position", position);
        this.adapter.context.startActivity(intent);
    }
}
