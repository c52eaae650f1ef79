/*
 * Click handler that asks its TabSelector to show the tab at index 2.
 */
package app.ui;

import android.view.View;

public final class TabTwoClickListener implements View.OnClickListener {
    public TabTwoClickListener(TabSelector selector) {
        this.tabs = selector;
    }


    @Override
    public final void onClick(View view) {
        this.tabs.selectTab(2);
    }

    public final TabSelector tabs;
}
