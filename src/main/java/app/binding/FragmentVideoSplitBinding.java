/*
 * Stores the video-split page's RelativeLayout root and its three LinearLayout children exactly as
 * passed. It finds no views itself, so the caller looks each one up in the inflated layout.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The view binding of fragment_video_split: the root, iv_saved_video, llTop and rl_select_video.
 */
public final class FragmentVideoSplitBinding {
    public final RelativeLayout root;
    public final LinearLayout ivSavedVideo;
    public final LinearLayout llTop;
    public final LinearLayout rlSelectVideo;

    public FragmentVideoSplitBinding(RelativeLayout root, LinearLayout ivSavedVideo, LinearLayout llTop, LinearLayout rlSelectVideo) {
        this.root = root;
        this.ivSavedVideo = ivSavedVideo;
        this.llTop = llTop;
        this.rlSelectVideo = rlSelectVideo;
    }
}
