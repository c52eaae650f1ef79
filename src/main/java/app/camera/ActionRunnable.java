package app.camera;

import xd.a_2;

/**
 * Adapts an a_2 action to Runnable for handlers and executors; each run calls a.
 */
public final class ActionRunnable implements Runnable {
    public final a_2 action;

    public ActionRunnable(a_2 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.a();
    }
}
