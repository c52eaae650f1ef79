/*
 * Drawer handler that marks item 6, closes the drawer and opens the policy URL stored under
 * key_policy_url_454. It pins the intent to one handler: first the default resolved activity,
 * otherwise the first match from queryIntentActivities. With no match it still fires a plain VIEW
 * intent. An empty URL only shows a toast. Any other exception is printed and swallowed, so a
 * failure gives the user no message.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import java.util.List;

public final class PrivacyPolicyClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    @Override
    public final void onClick( View view )
    {
        activity.selectDrawerItem( 6 );
        activity.mainBinding.drawerLayout.closeDrawers();
        try
        {
            String policyUrl = CustomAdsManager.PrefsHelper.readString( activity, "key_policy_url_454" );
            if ( policyUrl.isEmpty() )
            { Toast.makeText( activity, "No policy URL found.", Toast.LENGTH_SHORT ).show(); return; }

            Intent intent = new Intent( "android.intent.action.VIEW" );
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            intent.setData( Uri.parse( policyUrl ) );

            ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity( intent, PackageManager.MATCH_DEFAULT_ONLY );
            String packageName, className;

            // When several apps match and none is the default, resolveActivity returns the system
            // resolver. That result is skipped so that a real app is targeted instead of a
            // chooser.
            if ( resolveInfo != null && !resolveInfo.activityInfo.name.equals( "com.android.internal.app.ResolverActivity" ) )
            {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                packageName = activityInfo.applicationInfo.packageName;
                className = activityInfo.name;
            }
            else
            {
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities( intent, PackageManager.MATCH_DEFAULT_ONLY );
                if ( !list.isEmpty() )
                {
                    packageName = list.get( 0 ).activityInfo.packageName;
                    className = list.get( 0 ).activityInfo.name;
                }
                else
                {
                    // Nothing matched, so this start may fail. The local catch logs it, and the
                    // return skips setClassName, which would otherwise use unset names.
                    try
                    {
                        Intent browserIntent = new Intent( "android.intent.action.VIEW" );
                        browserIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                        browserIntent.setData( Uri.parse( CustomAdsManager.PrefsHelper.readString( activity, "key_policy_url_454" ) ) );
                        activity.startActivity( browserIntent );
                    }
                    catch ( Exception e )
                    {
                        e.printStackTrace();
                    }
                    return;
                }
            }

            intent.setClassName( packageName, className );
            activity.startActivity( intent );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public PrivacyPolicyClickListener( MainActivity activity )
    {
        this.activity = activity;
    }
}
