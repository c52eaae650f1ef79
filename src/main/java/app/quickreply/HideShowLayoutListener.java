/*
 * Click handler that swaps two layouts: the first constructor argument becomes visible and the
 * second is removed from layout; ShowHideLayoutListener takes the same pair in reverse order.
 */
package app.quickreply;

import android.view.View;
import android.widget.RelativeLayout;

public final class HideShowLayoutListener implements View.OnClickListener {
    public final RelativeLayout hideTarget;
    public final RelativeLayout showTarget;

    public HideShowLayoutListener(RelativeLayout shown, RelativeLayout hidden) {
        showTarget = shown;
        hideTarget = hidden;
    }

    @Override
    public final void onClick(View view) {
        showTarget.setVisibility(View.VISIBLE);
        hideTarget.setVisibility(View.GONE);
    }
}
