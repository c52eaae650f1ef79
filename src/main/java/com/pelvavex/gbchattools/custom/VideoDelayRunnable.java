/*
 * Posted by NotificationService to the main thread 5000 ms after a video notification.
 */
package com.pelvavex.gbchattools.custom;

public final class VideoDelayRunnable implements Runnable
{

    VideoDelayRunnable()
    {}

    @Override
    public final void run()
    {
    }

}
