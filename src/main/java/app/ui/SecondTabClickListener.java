/*
 * Click handler that moves the host StatusTabsFragment to its second tab by calling selectTab with
 * index 1.
 */
package app.ui;

import android.view.View;

public final class SecondTabClickListener implements View.OnClickListener {
    public final StatusTabsFragment host;

    public SecondTabClickListener(StatusTabsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.selectTab(1);
    }
}
