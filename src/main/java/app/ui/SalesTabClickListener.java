/*
 * Click handler for the sales tab header. It moves the TemplateFragment to position 3, the
 * OfferFragment page.
 */
package app.ui;

import android.view.View;

public final class SalesTabClickListener implements View.OnClickListener {
    public final TemplateFragment fragment;

    public SalesTabClickListener(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectTab(3);
    }
}
