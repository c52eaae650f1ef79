/*
 * Click handler that switches StatusTabsFragment to its left page, index 0, through selectTab.
 */
package app.ui;

import android.view.View;

public final class TabLeftClickListener implements View.OnClickListener {
    public TabLeftClickListener(StatusTabsFragment fragment) {
        this.tabs = fragment;
    }


    @Override
    public final void onClick(View view) {
        this.tabs.selectTab(0);
    }

    public final StatusTabsFragment tabs;
}
