package app.quickreply;

import android.view.View;
import android.widget.RelativeLayout;

public final class HideShowLayoutListener implements View.OnClickListener {
    public final RelativeLayout hideTarget;
    public final RelativeLayout showTarget;

    /**
     * The argument order is the reverse of ShowHideLayoutListener: the first layout is shown and
     * the second is hidden.
     */
    public HideShowLayoutListener(RelativeLayout layout, RelativeLayout layout1) {
        showTarget = layout;
        hideTarget = layout1;
    }

    @Override
    public final void onClick(View view) {
        showTarget.setVisibility(View.VISIBLE);
        hideTarget.setVisibility(View.GONE);
    }
}
