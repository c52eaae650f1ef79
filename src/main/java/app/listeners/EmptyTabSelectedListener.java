package app.listeners;

import com.google.android.material.tabs.TabLayout;

/**
 * All three tab callbacks are empty, so tab events do nothing.
 */
public final class EmptyTabSelectedListener implements TabLayout.d_2 {
    @Override
    public final void c(TabLayout.g_2 tab) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
