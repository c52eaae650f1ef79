package app.ui2;

import android.view.View;

/**
 * Used where a view must take taps but nothing should happen, as on chat bubble rows.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Consumes the click without any action
    }
}
