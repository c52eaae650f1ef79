package app.ui;

import android.view.View;

/**
 * Selects the tab at index 1 on its host when clicked.
 */
public final class SecondTabClickListener implements View.OnClickListener {
    public final TabSelectorHolder host;

    public SecondTabClickListener(TabSelectorHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        TabSelectorHolder.selectTab(host, 1);
    }
}
