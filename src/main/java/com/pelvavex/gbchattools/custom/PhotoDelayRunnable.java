/*
 * Posted by NotificationService to the main thread 2500 ms after a photo notification.
 */
package com.pelvavex.gbchattools.custom;

public final class PhotoDelayRunnable implements Runnable
{

    PhotoDelayRunnable()
    {}

    @Override
    public final void run()
    {
    }
}
