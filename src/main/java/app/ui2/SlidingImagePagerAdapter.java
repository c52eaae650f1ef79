/*
 * Pages through a list of files full-screen, showing each as a picture or, for names ending in
 * .mp4, as a video with its own play and pause buttons. instantiateItem inflates a page and loads
 * the file path into the image view with Glide, showing an error drawable if the load fails. It
 * then adds the page to the container and wires PlayClickListener, PauseClickListener and
 * OnPlaybackCompleteListener to that page's views. destroyItem removes the page again.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

public final class SlidingImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<File> files;
    public final LayoutInflater inflater;

    public SlidingImagePagerAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.files.size();
    }

    // POSITION_NONE: pages are always recreated
    @Override
    public final int getItemPosition(Object object) {
        // With POSITION_NONE, notifyDataSetChanged makes the pager drop and rebuild every page, so
        // changes to files show up.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = this.inflater.inflate(R.layout.new_slidingimages_layout, container, false);
        final ImageView imageView = imageLayout.findViewById(R.id.im_fullViewImage);
        final VideoView videoView = imageLayout.findViewById(R.id.videoView);
        final ImageView playImageView = imageLayout.findViewById(R.id.im_vpPlay);
        final ImageView pauseImageView = imageLayout.findViewById(R.id.im_vpPause);
        ((RequestBuilder) Glide.with(this.context)
                .load(this.files.get(position).getPath())
                .error(R.drawable.bg_video_unselect_background_10))
                .into(imageView);
        // Index 0 places the new page first among the container's children.
        container.addView(imageLayout, 0);
        // The extension is the text from the last dot and is compared exactly, so ".MP4" is shown
        // as an image.
        // A name without a dot is compared whole, so it shows as an image.
        if (files.get(position).getName().substring(Math.max(0, files.get(position)
                        .getName()
                        .lastIndexOf(".")))
                .equals(".mp4")) {
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            playImageView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(files.get(position).getPath());
            // Positions the video at 1 ms before play is ever tapped.
            videoView.seekTo(1);
            videoView.setOnCompletionListener(new OnPlaybackCompleteListener(playImageView, pauseImageView));
        } else {
            // Image pages hide the video view and the play button, leaving the still image as the
            // page.
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            playImageView.setVisibility(View.GONE);
        }
        // Both buttons get listeners on every page, image pages included.
        playImageView.setOnClickListener(new PlayClickListener(imageView, playImageView, pauseImageView, videoView));
        pauseImageView.setOnClickListener(new PauseClickListener(videoView, playImageView, pauseImageView));
        return imageLayout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated view itself, as instantiateItem returns it.
        return view.equals(object);
    }

}
