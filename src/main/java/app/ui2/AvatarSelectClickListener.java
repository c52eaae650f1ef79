/*
 * Handles a tap on a category tab icon. It records the tab in the shared config, clears the item's
 * new flag, passes the item and its position to the editing activity's category callback, and then
 * redraws the tabs so the highlight and badge update.
 */
package app.ui2;

import android.view.View;

import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;
import com.pelvavex.gbchattools.model.ParentItemModel;
import share.AppConfig;

public final class AvatarSelectClickListener implements View.OnClickListener {
    public final TabAdapter adapter;
    public final int position;
    public final ParentItemModel item;

    public AvatarSelectClickListener(TabAdapter adapter, int position, ParentItemModel item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppConfig.selectedTab = position;
        // The flag is cleared before the redraw below, so the tab's New badge is hidden on the
        // next bind.
        item.setNew(false);
        // The listener is always the editing activity's callback, which hands the choice to the activity
        MainEditAvatarActivity.CategoryListener listener = (MainEditAvatarActivity.CategoryListener) adapter.listener;
        listener.onCategorySelected(item, position);
        adapter.notifyDataSetChanged();
        adapter.selectedIndex = position;
    }
}
