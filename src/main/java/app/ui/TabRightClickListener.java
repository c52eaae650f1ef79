/*
 * Click handler that switches StatusTabsFragment to its right page, index 1, through selectTab.
 */
package app.ui;

import android.view.View;

public final class TabRightClickListener implements View.OnClickListener {
    public TabRightClickListener(StatusTabsFragment fragment) {
        this.tabs = fragment;
    }


    @Override
    public final void onClick(View view) {
        this.tabs.selectTab(1);
    }

    public final StatusTabsFragment tabs;
}
