/*
 * Fragment that lets the user pick a video and hands its file path to VideoTrimmerActivity. The
 * select tile and the saved-videos tile get listeners built with this fragment, and
 * openVideoPicker launches a video chooser under request code 100. onActivityResult turns the
 * returned Uri into a filesystem path by its kind: external storage, downloads, media, plain
 * content or file. It then checks that the file exists and starts the trimmer under request code
 * 101. The trimmer's result is shown as a toast with the stored path.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.binding.FragmentVideoSplitBinding;
import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;

import share.WhatsAppShareUtils;

public class VideoSplitFragment extends Fragment {
    /**
     * Set in onCreateView once all three views are found; null before that.
     */
    public FragmentVideoSplitBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_video_split, container, false);

        // missingId always holds the ID being looked up, so the exception below names the first view
        // missing from the layout.
        int missingId = R.id.iv_saved_video;
        // Views are looked up in order; the first null jumps to the throw, and missingId names it.
        LinearLayout ivSavedVideo = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.iv_saved_video);
        if (ivSavedVideo != null) {
            missingId = R.id.llTop;
            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llTop);
            if (llTop != null) {
                missingId = R.id.rl_select_video;
                LinearLayout rlSelectVideo = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rl_select_video);
                if (rlSelectVideo != null) {

                    // The root must be a RelativeLayout; llTop is required but gets no listener
                    // here.
                    binding = new FragmentVideoSplitBinding((RelativeLayout) inflate, ivSavedVideo, llTop, rlSelectVideo);
                    ((LinearLayout) binding.rlSelectVideo).setOnClickListener(new PermissionClickListener(this));
                    ((LinearLayout) binding.ivSavedVideo).setOnClickListener(new SavedVideosClickListener(this));

                    return (RelativeLayout) binding.root;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void openVideoPicker() {
        CustomAdsManager.AppOpenManager.skipNextShow = false;
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        // Request code 100 routes the chosen video into the path handling in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select Video"), 100);
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public final void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        // Request code 1002 leads to the video picker; other codes do nothing here.
        if (reqCode == 1002) {
            openVideoPicker();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 100 (picker) and 101 (trimmer) are handled; any other code returns at once.
        if (requestCode != 100) {
            if (requestCode != 101) {
                return;
            }
            if (data != null) {
                // The trimmer reports its output path in the INTENT_VIDEO_FILE extra; a result
                // with no data shows no toast.
                String videoFile = data.getExtras().getString("INTENT_VIDEO_FILE");
                Toast.makeText(getContext(), "Video stored at " + videoFile, Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        if (data != null) {
            Uri uri = data.getData();
            // Starts empty, so a document Uri that no branch resolves leaves an empty path, which
            // fails the exists check rather than the null check.
            String videoPath = "";

            if (DocumentsContract.isDocumentUri(getContext(), uri)) {
                if (FileUtils.isExternalStorageDocument(uri)) {
                    // External storage document IDs take the form volume:relative/path. For
                    // primary:DCIM/clip.mp4 the path is the external storage directory plus
                    // /DCIM/clip.mp4; other volumes leave the path empty.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        videoPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if (FileUtils.isDownloadsDocument(uri)) {
                    try {
                        // The document ID is read as a number and appended to the public downloads
                        // URI. A non-numeric ID throws NumberFormatException, which sets the path
                        // to null and leads to the failure toast.
                        Uri withAppendedId = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)));
                        videoPath = FileUtils.getDataColumn(getContext(), withAppendedId, null, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        videoPath = null;
                    }
                } else if (FileUtils.isMediaDocument(uri)) {
                    // Media document IDs take the form type:id; video:42, for example, queries the
                    // video collection for _id 42.
                    String[] mediaSplit = DocumentsContract.getDocumentId(uri).split(":");
                    String type = mediaSplit[0];

                    // A type other than image, video or audio leaves contentUri null for the query
                    // below.
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    videoPath = FileUtils.getDataColumn(getContext(), contentUri, "_id=?", new String[]{mediaSplit[1]});
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                videoPath = FileUtils.getDataColumn(getContext(), uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                videoPath = uri.getPath();
            }
            // A null path comes from a failed downloads lookup or from a query that found no path.
            // A path that is set but names no file gets the second toast instead.
            if (videoPath == null) {
                WhatsAppShareUtils.showToast(getContext(), "Video selection failed! Try again!");
            } else if (!new File(videoPath).exists()) {
                Toast.makeText(getContext(), "Please select proper video", Toast.LENGTH_LONG).show();
            } else {
                // The trimmer receives the path in EXTRA_PATH and reports back under request code
                // 101.
                startActivityForResult(new Intent(getContext(), VideoTrimmerActivity.class).putExtra("EXTRA_PATH", videoPath), 101);
            }
        }
    }
}
