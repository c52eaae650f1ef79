/*
 * Runs the step that follows an ad, chosen by the kind given at construction. Kind 0 resumes the
 * sharing screen. Any other value opens the home menu screen from a fragment, with an isFrom extra
 * of 3. The reference is cast in onProceed to the type the kind implies, so callers must pair
 * them.
 */
package app.listeners;

import android.content.Intent;

import app.ui.HomeFragment;

import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class AdCompletionAction implements CustomAdsManager.AdContinueCallback
{
    public final Object target;
    public final int kind;

    public AdCompletionAction( int actionIndex, Object reference )
    {
        kind = actionIndex;
        target = reference;
    }

    @Override
    public final void onProceed()
    {
        int actionIndex = kind; Object reference = target;
        switch ( actionIndex )
        {
            case 0:
                ShareVideoActivity.continueAfterAd( (ShareVideoActivity) reference );
                break;
            default:
                // Every non-zero kind reaches this cast, so a reference that is not a HomeFragment
                // throws ClassCastException.
                HomeFragment fragment = (HomeFragment) reference;
                Intent intent = new Intent( fragment.getContext(), HomeMenuOpenActivity.class );
                intent.putExtra( "isFrom", 3 );
                fragment.startActivity( intent );
        }
    }
}
