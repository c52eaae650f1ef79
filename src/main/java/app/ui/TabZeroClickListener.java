/*
 * Click handler that asks its TabSelector to show the tab at index 0, the first one.
 */
package app.ui;

import android.view.View;

public final class TabZeroClickListener implements View.OnClickListener {
    public TabZeroClickListener(TabSelector selector) {
        this.tabs = selector;
    }


    @Override
    public final void onClick(View view) {
        this.tabs.selectTab(0);
    }

    public final TabSelector tabs;
}
