package splitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.ui.FragmentHost;
import app.ui.VideoSplitFragment;
import avatar.Wait;

import com.pelvavex.gbchattools.activities.SavedVideoActivity;
import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.activities.SplitVideoListActivity;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoSplitTest {
    private File video;
    private FragmentHost host;
    private Intent trim;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots in a static cache: drop the last test's folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        video = new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "long.mp4");
        FileUtils.copyFile(new File("src/test/resources/split_25s.mp4"), video);
    }

    /** Select video, the picker answers with the test video, the trimmer opens on it and its player reports durationMs. */
    private VideoTrimmerActivity pick(int durationMs) {
        VideoSplitFragment fragment = new VideoSplitFragment();
        host = FragmentHost.start();
        host.show(fragment);
        fragment.getView().findViewById(R.id.rl_select_video).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        trim = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(video.getPath(), trim.getStringExtra("EXTRA_PATH"));
        shadowOf(host).clearNextStartedActivities();
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, trim).setup().get();
        ShadowVideoView player = shadowOf(trimmer.binding.videoView);
        player.setDuration(durationMs);
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
        return trimmer;
    }

    private static double seconds(File mp4) throws IOException {
        try (IsoFile iso = new IsoFile(mp4)) {
            return (double) iso.getMovieBox().getMovieHeaderBox().getDuration() / iso.getMovieBox().getMovieHeaderBox().getTimescale();
        }
    }

    @Test
    public void splitWritesTenSecondPartsThatTheSavedScreensList() throws IOException {
        VideoTrimmerActivity trimmer = pick(25000);
        assertEquals("00:25", trimmer.binding.durationText.getText().toString());
        trimmer.binding.option10Button.performClick();
        trimmer.findViewById(R.id.trim_split).performClick();
        Wait.until(() -> shadowOf(trimmer).peekNextStartedActivity() != null, 500);

        Intent share = shadowOf(trimmer).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        ArrayList<Uri> parts = share.getParcelableArrayListExtra("file");
        assertEquals(3, parts.size());
        File folder = new File(VideoTrimmerActivity.splitRoot(trimmer), trimmer.splitPrefix);
        File[] files = folder.listFiles();
        Arrays.sort(files);
        assertEquals(3, files.length);
        assertEquals(10.0, seconds(files[0]), 0.01);
        assertEquals(10.0, seconds(files[1]), 0.01);
        assertEquals(seconds(video), seconds(files[0]) + seconds(files[1]) + seconds(files[2]), 0.01);
        shadowOf(host).receiveResult(trim, shadowOf(trimmer).getResultCode(), shadowOf(trimmer).getResultIntent());
        assertEquals("Video stored at " + folder.getPath(), ShadowToast.getTextOfLatestToast());
        ShareVideoActivity shareScreen = Robolectric.buildActivity(ShareVideoActivity.class, share).setup().get();
        assertEquals(3, shareScreen.binding.recyclerView.getAdapter().getItemCount());

        // Saved videos: the folder with its count (a plain file beside it is no folder); the folder opens its parts.
        FileUtils.touch(new File(VideoTrimmerActivity.splitRoot(trimmer), "note.txt"));
        SavedVideoActivity saved = Robolectric.buildActivity(SavedVideoActivity.class).setup().get();
        Wait.until(() -> saved.adapter != null);
        assertEquals(1, saved.adapter.getItemCount());
        RecyclerView.ViewHolder row = holderAt(saved.binding.recyclerView, 0);
        assertEquals("3 Videos", ((TextView) row.itemView.findViewById(R.id.timeTextView)).getText().toString());
        row.itemView.performClick();
        Wait.until(() -> shadowOf(saved).peekNextStartedActivity() != null);
        Intent open = shadowOf(saved).getNextStartedActivity();
        assertEquals(folder.getPath(), open.getStringExtra("path"));
        SplitVideoListActivity list = Robolectric.buildActivity(SplitVideoListActivity.class, open).setup().get();
        Wait.until(() -> list.adapter != null);
        assertEquals(3, list.adapter.getItemCount());
    }

    @Test
    public void aVideoShorterThanTenSecondsIsRefusedAndOneOfAPartIsSharedWhole() {
        VideoTrimmerActivity shortOne = pick(9000);
        shortOne.findViewById(R.id.trim_split).performClick();
        assertEquals("This video is already shorter..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(shortOne).getNextStartedActivity());

        VideoTrimmerActivity onePart = pick(10000);
        onePart.findViewById(R.id.trim_split).performClick();
        Wait.until(() -> shadowOf(onePart).peekNextStartedActivity() != null);
        ArrayList<Uri> parts = shadowOf(onePart).getNextStartedActivity().getParcelableArrayListExtra("file");
        assertEquals(1, parts.size());
        assertTrue(onePart.isFinishing());
    }

    @Test
    public void aFolderEmptiedAfterTheListLoadedLeavesTheListWhenItsRowsAreRedrawn() throws IOException {
        File root = VideoTrimmerActivity.splitRoot(RuntimeEnvironment.getApplication());
        FileUtils.copyFile(video, new File(root, "a/a_1.mp4"));
        FileUtils.copyFile(video, new File(root, "b/b_1.mp4"));
        SavedVideoActivity saved = Robolectric.buildActivity(SavedVideoActivity.class).setup().get();
        Wait.until(() -> saved.adapter != null);
        holderAt(saved.binding.recyclerView, 0);
        File kept = saved.adapter.folders.get(1);
        FileUtils.cleanDirectory(saved.adapter.folders.get(0));
        // A long press redraws every row.
        holderAt(saved.binding.recyclerView, 1).itemView.performLongClick();
        holderAt(saved.binding.recyclerView, 0);
        Wait.until(() -> saved.adapter.getItemCount() == 1);
        RecyclerView.ViewHolder row = holderAt(saved.binding.recyclerView, 0);
        assertEquals(Arrays.asList(kept), saved.adapter.folders);
        assertEquals("1 Videos", ((TextView) row.itemView.findViewById(R.id.timeTextView)).getText().toString());
    }

    @Test
    public void anImageScrolledIntoTheRowOfAPartHasNoPlayIcon() throws IOException {
        File folder = new File(VideoTrimmerActivity.splitRoot(RuntimeEnvironment.getApplication()), "a");
        FileUtils.copyFile(video, new File(folder, "a_1.mp4"));
        for (int i = 0; i < 60; i++) {
            FileUtils.writeStringToFile(new File(folder, "cover" + i + ".jpg"), "jpg", "UTF-8");
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SplitVideoListActivity.class).putExtra("path", folder.getPath());
        SplitVideoListActivity list = Robolectric.buildActivity(SplitVideoListActivity.class, open).setup().get();
        Wait.until(() -> list.adapter != null);
        RecyclerView grid = list.binding.recyclerView;
        holderAt(grid, 0);
        // Down to the end and back: the part's row leaves the screen and its holder shows an image.
        for (int step = 0; step < 80; step++) {
            grid.scrollBy(0, step < 40 ? 100 : -100);
            for (int i = 0; i < grid.getChildCount(); i++) {
                RecyclerView.ViewHolder row = grid.getChildViewHolder(grid.getChildAt(i));
                boolean part = list.adapter.mediaFiles.get(row.getAdapterPosition()).getName().endsWith(".mp4");
                assertEquals(part ? android.view.View.VISIBLE : android.view.View.GONE, row.itemView.findViewById(R.id.imageViewPlay).getVisibility());
            }
        }
    }

    @Test
    public void afterAPartIsDeletedATapOpensTheViewerOnTheTappedPart() throws IOException {
        File folder = new File(VideoTrimmerActivity.splitRoot(RuntimeEnvironment.getApplication()), "a");
        FileUtils.copyFile(video, new File(folder, "a_1.mp4"));
        FileUtils.copyFile(video, new File(folder, "a_2.mp4"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SplitVideoListActivity.class).putExtra("path", folder.getPath());
        SplitVideoListActivity list = Robolectric.buildActivity(SplitVideoListActivity.class, open).setup().get();
        Wait.until(() -> list.adapter != null && list.adapter.selectedPaths.size() == 2);
        holderAt(list.binding.recyclerView, 0).itemView.findViewById(R.id.downloadedImageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> list.adapter.mediaFiles.size() == 1);
        File kept = list.adapter.mediaFiles.get(0);
        holderAt(list.binding.recyclerView, 0).itemView.performClick();
        Wait.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(kept.getPath(), viewer.getStringArrayListExtra("FILE_LIST").get(viewer.getIntExtra("CURRENT_POSITION", -1)));
    }

    static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        return list.findViewHolderForAdapterPosition(position);
    }
}
