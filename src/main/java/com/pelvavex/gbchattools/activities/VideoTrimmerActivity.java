package com.pelvavex.gbchattools.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TrimCompletionListener;
import app.listeners.TrimPreparedListener;
import app.listeners.TrimSelect10Listener;
import app.listeners.TrimSelect20Listener;
import app.listeners.TrimSelect30Listener;
import app.listeners.TrimSplitClickListener;
import app.listeners.VideoAdCallback;
import app.listeners.VideoTrimProgressRunnable;
import app.listeners.VideoTrimmerBackListener;

import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Splits a video (extra EXTRA_PATH) into consecutive parts of 10, 20 or 30 seconds, written one after
 * the other into a new folder Split_Video_<time> of the split root, then shares them
 * (ShareVideoActivity). The video plays muted meanwhile.
 */
public class VideoTrimmerActivity extends AppCompatActivity {
    /** The parts of the current split, in order. */
    public static final ArrayList<Uri> splitUris = new ArrayList<>();
    public static boolean isSplitting, isStopped;
    /** The part being written. */
    public static String outputPath;

    public Binding binding;
    public String videoPath;
    public int durationSeconds;
    /** The part length in ms. */
    public int splitLength = 10000;
    /** The name of this split's folder. */
    public String splitPrefix;
    /** The start and length of the part being written, in ms; segmentCount: the parts left after it. */
    public int splitStart, elapsed, step, segmentCount;
    /** The video itself until a part is written, then the part being written. */
    public File outputFile;

    /** Where the folders of split parts go (the saved-videos screen lists it). */
    public static File splitRoot(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        binding = new Binding(findViewById(R.id.trim_video_view), findViewById(R.id.trim_duration),
                findViewById(R.id.trim_option_10), findViewById(R.id.trim_option_20), findViewById(R.id.trim_option_30));
        videoPath = getIntent().getStringExtra("EXTRA_PATH");
        outputFile = new File(videoPath);
        binding.videoView.setOnPreparedListener(new TrimPreparedListener(this));
        binding.videoView.setOnCompletionListener(new TrimCompletionListener(this));
        binding.videoView.setVideoPath(videoPath);
        binding.option10Button.setOnClickListener(new TrimSelect10Listener(this));
        binding.option20Button.setOnClickListener(new TrimSelect20Listener(this));
        binding.option30Button.setOnClickListener(new TrimSelect30Listener(this));
        findViewById(R.id.trim_back).setOnClickListener(new VideoTrimmerBackListener(this));
        findViewById(R.id.trim_split).setOnClickListener(new TrimSplitClickListener(this));
    }

    /** Writes the part [startMs, endMs) of the video as the next file of the split folder, off the main thread. */
    public void setSplitRange(int startMs, int endMs) {
        if (startMs == 0) {
            isStopped = false;
        }
        isSplitting = true;
        File folder = new File(splitRoot(this), splitPrefix);
        folder.mkdirs();
        splitStart = startMs;
        elapsed = startMs;
        step = endMs - startMs;
        int duration = binding.videoView.getDuration();
        segmentCount = (duration - endMs + splitLength - 1) / splitLength;
        outputFile = new File(folder, splitPrefix + "_" + (startMs / splitLength + 1) + ".mp4");
        outputPath = outputFile.getAbsolutePath();
        new Thread(new VideoTrimmerTask(this, startMs, endMs, outputFile)).start();
    }

    /** After the back ad: leaves the trimmer; a split under way stops after its current part. */
    public static void finishTrimming(VideoTrimmerActivity activity) {
        isStopped = true;
        isSplitting = false;
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        CustomAdsManager.showBackAd(this, new VideoAdCallback(0, this));
    }

    /**
     * Writes one part: the samples of every track between the two times (moved back to the sync
     * sample at or before each, so that each part starts on a key frame and the parts join), then
     * hands on to VideoTrimProgressRunnable on the main thread.
     */
    public static final class VideoTrimmerTask implements Runnable {
        public final VideoTrimmerActivity activity;
        public final int startMs, endMs;
        public final File output;

        public VideoTrimmerTask(VideoTrimmerActivity activity, int startMs, int endMs, File output) {
            this.activity = activity;
            this.startMs = startMs;
            this.endMs = endMs;
            this.output = output;
        }

        @Override
        public void run() {
            try {
                Movie movie = MovieCreator.build(activity.videoPath);
                double start = startMs / 1000.0;
                double end = endMs / 1000.0;
                boolean last = endMs >= activity.binding.videoView.getDuration();
                for (Track track : movie.getTracks()) {
                    if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                        start = syncTimeAtOrBefore(track, start);
                        end = last ? Double.MAX_VALUE : syncTimeAtOrBefore(track, end);
                        break;
                    }
                }
                Movie part = new Movie();
                for (Track track : movie.getTracks()) {
                    part.addTrack(new ClippedTrack(track, sampleAt(track, start), sampleAt(track, end)));
                }
                Container container = new DefaultMp4Builder().build(part);
                try (FileOutputStream out = new FileOutputStream(output)) {
                    container.writeContainer(out.getChannel());
                }
                for (Track track : movie.getTracks()) {
                    track.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.runOnUiThread(new VideoTrimProgressRunnable(this));
        }

        /** The index of the first sample starting at or after the time (the sample count past the end). */
        static long sampleAt(Track track, double time) {
            long[] durations = track.getSampleDurations();
            double timescale = track.getTrackMetaData().getTimescale();
            double t = 0;
            for (int i = 0; i < durations.length; i++) {
                if (t >= time - 1e-6) {
                    return i;
                }
                t += durations[i] / timescale;
            }
            return durations.length;
        }

        /** The start time of the last sync sample at or before the time. */
        static double syncTimeAtOrBefore(Track track, double time) {
            long[] durations = track.getSampleDurations();
            double timescale = track.getTrackMetaData().getTimescale();
            double result = 0;
            double t = 0;
            int sync = 0;
            long[] syncSamples = track.getSyncSamples();
            for (int i = 0; i < durations.length && t <= time + 1e-6; i++) {
                if (sync < syncSamples.length && syncSamples[sync] == i + 1) {
                    result = t;
                    sync++;
                }
                t += durations[i] / timescale;
            }
            return result;
        }
    }

    /** The views the trimmer's listeners use. */
    public static final class Binding {
        public final VideoView videoView;
        public final TextView durationText;
        public final TextView option10Button, option20Button, option30Button;

        public Binding(VideoView videoView, TextView durationText, TextView option10Button, TextView option20Button, TextView option30Button) {
            this.videoView = videoView;
            this.durationText = durationText;
            this.option10Button = option10Button;
            this.option20Button = option20Button;
            this.option30Button = option30Button;
        }
    }
}
