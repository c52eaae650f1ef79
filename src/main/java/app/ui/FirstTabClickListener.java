/*
 * Click handler that moves the host StatusTabsFragment to its first tab by calling selectTab with
 * index 0.
 */
package app.ui;

import android.view.View;

public final class FirstTabClickListener implements View.OnClickListener {
    public final StatusTabsFragment host;

    public FirstTabClickListener(StatusTabsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.selectTab(0);
    }
}
