package com.pelvavex.gbchattools.utils;

import android.view.ViewGroup;

/**
 * It only hides the container (8 is View.GONE) when c() reports an error.
 */
public final class HideContainerAdListener extends b5.c_2 {
    public final ViewGroup container;

    @Override
    public final void c(b5.j_2 error) {
        container.setVisibility(8);
    }

    public HideContainerAdListener(ViewGroup container) {
        super();
        this.container = container;
    }

}
