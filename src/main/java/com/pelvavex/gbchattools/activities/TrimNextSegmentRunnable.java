package com.pelvavex.gbchattools.activities;

/**
 * Starts the next part of a split, the part length after the one just written, unless the split
 * was stopped.
 */
public final class TrimNextSegmentRunnable implements Runnable {
    public final VideoTrimmerActivity.VideoTrimmerTask task;

    public TrimNextSegmentRunnable(VideoTrimmerActivity.VideoTrimmerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        VideoTrimmerActivity activity = task.activity;
        if (!VideoTrimmerActivity.isStopped && !activity.isFinishing()) {
            int start = activity.elapsed;
            activity.setSplitRange(start, Math.min(start + activity.splitLength, activity.binding.videoView.getDuration()));
        }
    }
}
