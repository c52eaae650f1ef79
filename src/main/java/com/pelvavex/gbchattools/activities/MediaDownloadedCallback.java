package com.pelvavex.gbchattools.activities;

import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

/**
 * The viewer's download callback: once the web image is
 * downloaded, the viewer's action (share, WhatsApp, edit) goes on with it.
 */
public final class MediaDownloadedCallback implements Func<Request> {
    public final FullScreenImageActivity activity;
    public final int action;

    public MediaDownloadedCallback(FullScreenImageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void call(Request request) {
        activity.handleMediaAction(action, request.getUrl());
    }
}
