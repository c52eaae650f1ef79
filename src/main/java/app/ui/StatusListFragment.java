package app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.StatusAdapter;
import binding.FragmentAllStatusBinding;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.MediaFileModel;

import share.AppConfig;
import share.WhatsAppShareUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists status files either through a storage-access tree URI or by reading a status directory on
 * disk, shown in a three-column grid.
 */
public class StatusListFragment extends Fragment {

    public static final int REQUEST_CODE_NONE = 0;

    public ArrayList<MediaFileModel> statusItems = new ArrayList<>();

    public FragmentAllStatusBinding binding;

    /**
     * Default tree URI, a percent-encoded path to the statuses folder under primary storage. It is
     * replaced by the folder picked with request code 1201.
     */
    public Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");

    /**
     * Builds the list off the main thread and fills the grid in onPostExecute.
     */
    public final class LoadStatusesTask extends AsyncTask<Void, Void, Void> {
        // Taken when the task is made (on the main thread, with the fragment attached), so a run
        // that starts after the user has left still has a context.
        public final Context appContext = requireContext().getApplicationContext();
        public ArrayList<MediaFileModel> statusItems;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            statusItems = new ArrayList<MediaFileModel>();
            // The fragment's list is swapped for a fresh one before filling, so each run starts
            // empty and onPostExecute reads this same list (the task's, not a later run's).
            StatusListFragment.this.statusItems = statusItems;

            // Reset on each run; set true below only when the tree has no children.
            AppConfig.introShown = false;

            if (AppConfig.usesTreeUri()) {
                // The application context, which stays valid after the fragment is detached.
                Context context = appContext;
                Uri treeUri = StatusListFragment.this.treeUri;
                Uri statusDirUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                ContentResolver resolver = context.getContentResolver();
                // Children of the tree's root document are listed; only their document ids are
                // queried.
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(statusDirUri, DocumentsContract.getDocumentId(statusDirUri));
                ArrayList<Uri> childUris = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // A null cursor throws inside the try and is logged like any failed query,
                    // leaving the list empty.
                    cursor = resolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
                    while (cursor.moveToNext()) {
                        childUris.add(DocumentsContract.buildDocumentUriUsingTree(statusDirUri, cursor.getString(0)));
                    }
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                } finally {
                    // Close quietly, but let runtime failures through
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (RuntimeException rethrown) {
                            throw rethrown;
                        } catch (Exception ignored) {
                        }
                    }
                }

                Uri[] uris = childUris.toArray(new Uri[childUris.size()]);
                DocumentFile[] files = new DocumentFile[uris.length];
                for (int index = 0; index < uris.length; index++) {
                    files[index] = DocumentFile.fromSingleUri(context, uris[index]);
                }

                // An empty folder flags AppConfig.introShown true and adds nothing.
                if (files.length == 0) {
                    AppConfig.introShown = true;
                } else {
                    for (DocumentFile file : files) {
                        String filename = file.getName();

                        // Case-insensitive, so a .nomedia entry in any letter case is skipped.
                        if (filename.equalsIgnoreCase(".noMedia")) {
                            continue;
                        }

                        MediaFileModel mediaFileModel = new MediaFileModel(file, file.getName());
                        statusItems.add(mediaFileModel);
                    }
                }
            } else {
                File statusDir = AppConfig.statusDir;
                // Falls back to AppConfig.fallbackStatusDir when the primary directory does not
                // exist.
                File fileRootMedia = !statusDir.exists() ? AppConfig.fallbackStatusDir : statusDir;

                File[] directory = fileRootMedia.listFiles();
                // listFiles returns null when the path is not a readable directory; the list then
                // stays empty.
                if (directory != null) {

                    for (File files : directory) {
                        if (files.getName().equalsIgnoreCase(".noMedia")) {
                            continue;
                        }

                        MediaFileModel mediaFileModel = new MediaFileModel(files, files.getName(), files.getAbsolutePath());
                        statusItems.add(mediaFileModel);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Once loading finishes, the folder prompt is hidden whatever the outcome.
            binding.permissionLayout.setVisibility(View.GONE);

            // An empty list shows the message instead of the grid.
            if (statusItems.size() == 0) {
                binding.messageText.setVisibility(View.VISIBLE);
            } else {
                binding.messageText.setVisibility(View.GONE);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                StatusAdapter statusAdapter = new StatusAdapter(statusItems);
                binding.recyclerView.setAdapter(statusAdapter);
            }
        }
    }

    /**
     * Each required view is looked up in order; missingId holds the id being checked, so the
     * exception names the first one absent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_all_status, container, false);
        int missingId = R.id.closeTitle;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.closeTitle) != null) {
            missingId = R.id.messageTextVideo;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.messageTextVideo);
            if (messageText != null) {
                missingId = R.id.perTitle;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.perTitle) != null) {
                    missingId = R.id.permissionLayout;
                    RelativeLayout permissionLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.permissionLayout);
                    if (permissionLayout != null) {
                        missingId = R.id.prgressBarVideo;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.prgressBarVideo);
                        if (progressBar != null) {
                            missingId = R.id.recyclerViewVideo;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewVideo);
                            if (recyclerView != null) {
                                missingId = R.id.rl_get_it;
                                RelativeLayout getItLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_get_it);
                                if (getItLayout != null) {
                                    missingId = R.id.rl_get_it1;
                                    ImageView getItImage = (ImageView) ViewBindings.findChildViewById(view, R.id.rl_get_it1);
                                    if (getItImage != null) {
                                        LinearLayout rootLayout = (LinearLayout) view;
                                        RelativeLayout videosContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.videos_container);
                                        if (videosContainer != null) {
                                            binding = new FragmentAllStatusBinding(rootLayout, messageText, permissionLayout,
                                                    progressBar, recyclerView, getItLayout, getItImage, videosContainer);
                                            return rootLayout;
                                        }
                                        missingId = R.id.videos_container;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on every resume: reloads the saved pick flag, then either shows the folder prompt or
     * loads statuses once read permission is held.
     */
    @Override
    public void onResume() {
        super.onResume();

        // This is the flag onActivityResult writes after a folder pick; it overwrites whatever the
        // last load set.
        AppConfig.introShown = getActivity().getSharedPreferences("hasRunBefore_appIntro", 0).getBoolean("hasRun_appIntro", false);
        binding.progressBar.setVisibility(View.GONE);

        /** Check if the statusSave directory doesn't exist, Create the new folder Statussave */
        File statusSaveDir = WhatsAppShareUtils.statusSaveDir;
        // The mkdirs result is ignored, so a failure is not reported here.
        if (!statusSaveDir.exists()) {
            statusSaveDir.mkdirs();
        }

        if (AppConfig.usesTreeUri()) {

            // In tree mode nothing loads until a folder has been picked; the prompt stays visible.
            if (!AppConfig.introShown) {
                binding.permissionLayout.setVisibility(View.VISIBLE);
            } else {
                // From TIRAMISU on, both media read permissions must be granted; otherwise they are
                // requested with code 1090 and nothing loads now.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)) {

                        new LoadStatusesTask().execute();
                    } else {

                        ActivityCompat.requestPermissions(requireActivity(), new String[]{
                                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES}, 1090);
                    }
                } else {
                    // Before TIRAMISU, READ_EXTERNAL_STORAGE alone gates loading.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        new LoadStatusesTask().execute();
                    } else {

                        ActivityCompat.requestPermissions(requireActivity(), new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE}, 1090);
                    }
                }

                binding.permissionLayout.setVisibility(View.GONE);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)) {

                    new LoadStatusesTask().execute();
                } else {

                    ActivityCompat.requestPermissions(requireActivity(), new String[]{
                            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES}, 1090);
                }
            } else {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    new LoadStatusesTask().execute();
                } else {

                    ActivityCompat.requestPermissions(requireActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1090);
                }
            }

            // if usesTreeUri is not available then hide TreeUri layout
            binding.permissionLayout.setVisibility(View.GONE);
        }

        // Listeners are set again on every resume, replacing the previous ones.
        binding.getItLayout.setOnClickListener(new FolderPickClickListener(this));

        binding.getItImage.setOnClickListener(new FolderPickClickListener(this));

    }

    /**
     * Only request code 1201 with a non-null intent is handled; loading then switches to the
     * picked tree URI.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1201 && intent != null) {

            // hide treeUri Permission Layout.
            binding.permissionLayout.setVisibility(View.GONE);

            StatusListFragment.this.treeUri = intent.getData();

            // Only the read and write flags the picker actually granted are persisted, e.g. a
            // read-only grant keeps just FLAG_GRANT_READ_URI_PERMISSION.
            int takeFlags = (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takeFlags &= intent.getFlags();
            // Persisting the grant keeps access to the tree after the app restarts.
            getActivity().getContentResolver().takePersistableUriPermission(StatusListFragment.this.treeUri, takeFlags);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)) {

                    new LoadStatusesTask().execute();
                } else {

                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES}, 1090);
                }
            } else {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    new LoadStatusesTask().execute();
                } else {

                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1090);
                }
            }

            // hide treeUri Permission Layout.
            binding.permissionLayout.setVisibility(View.GONE);

            // set previous register for not again open treeUri Layout.
            SharedPreferences hasRuninfo = getActivity().getSharedPreferences("hasRunBefore_appIntro", Context.MODE_PRIVATE);
            SharedPreferences.Editor hasRunopen = hasRuninfo.edit();
            hasRunopen.putBoolean("hasRun_appIntro", true);
            // commit writes synchronously, so the flag is stored before the next onResume reads
            // it.
            hasRunopen.commit();
        }
    }
}
