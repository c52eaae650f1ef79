/*
 * Builds one page per entry in TabConstants.TITLES, each a vertical RecyclerView backed by a new
 * TextListAdapter filled with a string array. Page 0 takes TabConstants.getTitles, and page n
 * takes the array TITLE_ARRAY_IDS[n - 1]; e.g. page 2 reads TITLE_ARRAY_IDS[1]. That table
 * therefore needs one entry for each tab after the first.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import share.TabConstants;

public final class TabPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final boolean selectMode;
    /**
     * Replaced each time a page is built, so it refers to the adapter of the most recently
     * instantiated page, which is not necessarily the visible one.
     */
    public TextListAdapter pageAdapter;

    @Override
    public final int getCount() {
        return TabConstants.TITLES.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return TabConstants.TITLES[position];
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(this.activity, null);
        container.addView(recyclerView);
        this.pageAdapter = new TextListAdapter(this.activity, selectMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.pageAdapter);
        TextListAdapter adapter = this.pageAdapter;
        String[] titles = position == 0 ? TabConstants.getTitles(this.activity.getResources()) :
                this.activity.getResources().getStringArray(TabConstants.TITLE_ARRAY_IDS[position - 1]);
        // The same array serves as both items and subtitles.
        adapter.items = titles;
        adapter.subtitles = titles;
        this.pageAdapter.notifyDataSetChanged();
        return recyclerView;
    }

    public TabPagerAdapter(Activity activity, boolean selectMode) {
        this.activity = activity;
        this.selectMode = selectMode;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
