package app.listeners;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick( DialogInterface dialog, int which )
    {
    }
}
