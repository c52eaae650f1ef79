/*
 * Click handler that asks its TabSelector to show the tab at index 1.
 */
package app.ui;

import android.view.View;

public final class TabOneClickListener implements View.OnClickListener {
    public TabOneClickListener(TabSelector selector) {
        this.tabs = selector;
    }


    @Override
    public final void onClick(View view) {
        this.tabs.selectTab(1);
    }

    public final TabSelector tabs;
}
