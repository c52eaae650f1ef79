/*
 * Screen for creating statuses. It offers three click targets (llCamGal, llTextLayout,
 * llTrendingImage) and shows files already saved in an app folder in a three-column grid.
 * onCreateView binds the layout, loads a native ad, builds the picker Options and wires the three
 * listeners. Each result that comes back to onActivityResult first goes through an interstitial
 * ad, and only then to ResultHandler, ImagePickCallback or BitmapCallback. loadStatuses reads the
 * folder off the main thread and updates views on it; it runs from onResume and after the answer
 * to permission request 1001.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fxn.utility.Options;
import app.binding.ContainerNativeItemBinding;
import app.binding.ViewBindings;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import app.binding.CreateStatusBinding;
import app.ui2.StatusSaverAdapter;
import handlers.ResultHandler;
import callbacks.ImagePickCallback;
import share.WhatsAppShareUtils;

import java.io.File;
import java.util.ArrayList;

public class CreateStatusFragment extends Fragment {
    /**
     * View type passed to each StatusSaverAdapter that loadStatuses builds.
     */
    public static final int PLAIN_VIEW_TYPE = 0;
    public CreateStatusBinding binding;
    /**
     * Set on the UI thread to the folder loadStatuses last read; null until the first read
     * finishes.
     */
    public File statusDir;
    /**
     * The one list object handed to every adapter; it is cleared and refilled in place, so an
     * adapter already shown sees the new contents.
     */
    public final ArrayList<File> statusFiles = new ArrayList<>();
    /**
     * Rebuilt only by a load that finds at least one file; an empty folder leaves the earlier
     * adapter in place.
     */
    public StatusSaverAdapter adapter;
    /**
     * This is the same list object as options.preSelectedUrls, so the picker sees it. PickImageClickListener
     * clears it before each launch.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Replaced by the picker's image_results list on each request-100 result.
     */
    public ArrayList<String> imageResults = new ArrayList<>();
    /**
     * Built once in onCreateView and sent as the "options" extra on each pick.
     */
    public Options options;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // There are three result routes: 234 with a "result" extra, 100 (the options.requestCode request
        // code from the picker), and any other code carrying a "url" extra.
        if (requestCode == 234 && intent != null && intent.getStringExtra("result") != null) {
            // The cast requires the host context to be an AppCompatActivity. ResultHandler gets
            // this fragment and the returned intent, and it runs as the ad's continue callback.
            CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) getContext(),new ResultHandler(this,intent));


        } else if (requestCode == 100) {
            if (intent != null) {
                this.imageResults = intent.getStringArrayListExtra("image_results");
                // New paths are appended to selectedPaths, which is options.preSelectedUrls, so they persist
                // into the next launch unless cleared first.
                this.selectedPaths.addAll(this.imageResults);

                // An empty pick shows a toast and no ad; a non-empty one continues through
                // ImagePickCallback with argument 2.
                if (this.imageResults.size() > 0) {
                    CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) getContext(),new ImagePickCallback(2,this));
                }
                else  WhatsAppShareUtils.showToast(getContext(), "No image selected");

            }
        } else {
            // Every other request code lands here. That includes 234 when no "result" extra came
            // back, so such a return that carries a "url" extra is still loaded as an image.
            try {
                if (intent != null && intent.getStringExtra("url") != null) {
                    // Glide decodes the URL to a Bitmap asynchronously and delivers it to the
                    // target later on the main thread.
                    RequestBuilder<Bitmap> request = Glide.with(getContext()).asBitmap().load(intent.getStringExtra("url"));

                    request.into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // CreateStatusFragment.this is needed because plain this inside the
                            // anonymous target is the CustomTarget.
                            CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) getContext(),new BitmapCallback(CreateStatusFragment.this,bitmap));
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
                }
            } catch (Exception e) {
                // Only errors thrown while starting the load are caught and printed; failures
                // during the asynchronous decode never reach this block.
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated unattached (false) because the fragment manager attaches the returned root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_create_status, viewGroup, false);
        // i always holds the ID being checked, so the exception at the end names the first view
        // that was not found.
        int i = R.id.card;
        FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.card);
        if (cardView != null) {
            i = R.id.container_native_item;
            View nativeContainer = ViewBindings.findChildViewById(inflate, R.id.container_native_item);
            if (nativeContainer != null) {
                // The native-item binding is built only as a presence check; its result is not
                // kept.
                ContainerNativeItemBinding.bind(nativeContainer);
                i = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                if (imageView != null) {
                    i = R.id.iv_create_status;
                    RelativeLayout ivCreateStatus = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.iv_create_status);
                    if (ivCreateStatus != null) {
                        i = R.id.ll_cam_gal;
                        LinearLayout llCamGal = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_cam_gal);
                        if (llCamGal != null) {
                            i = R.id.ll_text_layout;
                            LinearLayout llTextLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_text_layout);
                            if (llTextLayout != null) {
                                i = R.id.ll_trending_image;
                                LinearLayout llTrendingImage = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_trending_image);
                                if (llTrendingImage != null) {
                                    i = R.id.not_found_layout;
                                    RelativeLayout notFoundLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.not_found_layout);
                                    if (notFoundLayout != null) {
                                        i = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                                        if (recyclerView != null) {
                                            i = R.id.tvMyCreation;
                                            TextView tvMyCreation = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMyCreation);
                                            if (tvMyCreation != null) {
                                                i = R.id.tv_title;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                if (tvTitle != null) {
                                                    this.binding = new CreateStatusBinding((RelativeLayout) inflate, cardView, llCamGal, llTextLayout, llTrendingImage, notFoundLayout, recyclerView);
                                                    // Must follow the binding assignment, since
                                                    // createNativeAd reads binding.getRoot().
                                                    createNativeAd();
                                                    this.options = new Options();

                                                    // requestCode is the request code PickImageClickListener
                                                    // launches with, and onActivityResult matches it as
                                                    // 100.
                                                    this.options.requestCode = 100;
                                                    // With count 1 the picker allows a single selection,
                                                    // and showCamera adds a camera entry to it.
                                                    this.options.count = 1;
                                                    this.options.showCamera = true;
                                                    this.options.imageQuality = 80;
                                                    this.options.maxWidth = 1024;
                                                    this.options.maxHeight = 800;
                                                    this.options.preSelectedUrls = this.selectedPaths;
                                                    this.options.cameraType = 1;
                                                    this.options.path = "/Download/Allin1/newWAStatus";
                                                    // Each listener keeps this fragment, so the
                                                    // activities it launches report back to
                                                    // onActivityResult above.
                                                    this.binding.llCamGal.setOnClickListener(new PickImageClickListener(this));
                                                    this.binding.llTextLayout.setOnClickListener(new TextStatusClickListener(this));
                                                    this.binding.llTrendingImage.setOnClickListener(new TrendingImageClickListener(this));
                                                    return this.binding.getRoot();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the tracked ID into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void createNativeAd() {
        // The cast requires an AppCompatActivity host. The ad goes into the container_native_item
        // view found under the bound root.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        CustomAdsManager.loadNativeAd((ViewGroup) binding.getRoot().findViewById(R.id.container_native_item), activity, false);
    }


    /**
     * Reads the folder on a background HandlerThread (quit once read), then refills statusFiles
     * and shows either the grid or the not-found layout on the UI thread.
     */
    public void loadStatuses() {
        // If the folder does not exist, listFiles returns null and the run produces an empty list.
        final File hiddenFile = new File(getContext().getExternalFilesDir(null), "WhatsUppApp/WhatstoolStatus/");
        // Each call starts its own thread, so overlapping calls (a resume and a permission result)
        // read independently, and whichever posts last sets the list.
        HandlerThread handlerThread = new HandlerThread("read_status");
        handlerThread.start();
        new Handler(handlerThread.getLooper()).post(new Runnable() {
            @Override
            public final void run() {
                // Read into a list of this run; statusFiles, which the shown adapter reads, is
                // refilled only on the UI thread.
                final ArrayList<File> found = new ArrayList<>();
                File[] listFiles = hiddenFile.listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        // Only .nomedia entries are dropped; subdirectories are kept alongside
                        // files.
                        if (file != null && !file.getAbsolutePath().endsWith(".nomedia")) {
                            found.add(file);
                        }
                    }
                }
                // Views may only be touched on the UI thread, hence the hop back (through the main
                // looper, which is there even when the user has left the screen).
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        // Cleared first so that repeated calls do not stack duplicates.
                        CreateStatusFragment.this.statusFiles.clear();
                        CreateStatusFragment.this.statusFiles.addAll(found);
                        CreateStatusFragment.this.statusDir = hiddenFile;
                        // An empty folder shows the not-found layout and leaves the grid's
                        // visibility and adapter as they were.
                        if (statusFiles.size() > 0) {
                            FragmentActivity activity = CreateStatusFragment.this.getActivity();
                            // StatusEmptyCallback shows the not-found layout again if this adapter
                            // later reports zero items.
                            adapter = new StatusSaverAdapter(statusFiles,activity,true,PLAIN_VIEW_TYPE,new StatusEmptyCallback(CreateStatusFragment.this));
                            binding.notFoundLayout.setVisibility(View.GONE);
                            // A new three-column manager replaces the previous one on each
                            // non-empty load.
                            RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                            CreateStatusFragment.this.binding.recyclerView.setVisibility(View.VISIBLE);
                            CreateStatusFragment.this.binding.recyclerView.setLayoutManager(gridLayoutManager);
                            CreateStatusFragment.this.binding.recyclerView.setAdapter(CreateStatusFragment.this.adapter);
                            return;
                        }
                        CreateStatusFragment.this.binding.notFoundLayout.setVisibility(View.VISIBLE);
                    }
                });
                // The read is done, so the thread is told to stop; quit lets the running runnable
                // finish before the looper exits.
                handlerThread.quit();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reloads whatever the grant results are; an unreadable folder just yields an empty list.
        if (requestCode == 1001) {
            loadStatuses();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while PermissionHelper.requestReadPermissions returns true, so
        // files added elsewhere show up on return.
        if (PermissionHelper.requestReadPermissions((AppCompatActivity) getActivity())) {
            loadStatuses();
        }


    }
}
