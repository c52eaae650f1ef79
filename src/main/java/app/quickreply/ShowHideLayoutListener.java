/*
 * Click handler that swaps two layouts: the first constructor argument is removed from layout and
 * the second becomes visible, the reverse argument order of HideShowLayoutListener.
 */
package app.quickreply;

import android.view.View;
import android.widget.RelativeLayout;

public final class ShowHideLayoutListener implements View.OnClickListener {
    public final RelativeLayout hideTarget;
    public final RelativeLayout showTarget;

    public ShowHideLayoutListener(RelativeLayout hidden, RelativeLayout shown) {
        hideTarget = hidden;
        showTarget = shown;
    }

    @Override
    public final void onClick(View view) {
        hideTarget.setVisibility(View.GONE);
        showTarget.setVisibility(View.VISIBLE);
    }
}
