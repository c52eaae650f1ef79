/*
 * Sets up an image editor screen that starts from a saved file, a URI or file path, or a caption,
 * then lets the user draw, add text, emoji, stickers, filters and background color, and save the
 * result as a JPEG. onCreate reads the intent extras, builds the PhotoEditor over photoEditorView
 * and registers this activity as the callback for the editor, the sheets, the dialogs and the tool
 * adapter. Pickers, camera, crop and URL loads return through onActivityResult, which replaces the
 * source bitmap. Tool picks go through onToolSelected to dialogs that call back into the editor,
 * and saveImage writes the edited image through an async listener.
 */
package com.pelvavex.gbchattools.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BrushPropertiesDialog;
import app.ui.ColorPickerFragment;
import app.ui.EmojiBottomSheet;
import app.ui.StickerBottomSheet;
import dialogs.TextEditorDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fxn.utility.Options;
import com.fxn.pix.Pix;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.imagediter.ToolType;
import com.pelvavex.gbchattools.imagediter.filters.FilterListener;
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import callbacks.AdActionCallback;
import callbacks.BackAdCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.listeners.SnackbarBaseActivity;
import app.listeners.SaveAndShareWithTagListener;
import app.listeners.SaveAndShareListener;
import app.listeners.ConfirmDialogListener;
import app.listeners.DismissDialogListener;
import app.listeners.FinishDialogListener;

import adapters.FilterAdapter;
import app.ui2.StatusSaverAdapter;
import adapters.ToolsAdapter;

/**
 * Implementing every listener interface lets one instance be handed to the editor, bottom sheets,
 * brush dialog, tools adapter and filter adapter, so all their callbacks land in this class and
 * act on the shared photoEditor.
 */
public class PhotoEditorImageActivity extends SnackbarBaseActivity implements OnPhotoEditorListener, View.OnClickListener, BrushPropertiesDialog.PhotoEditorCallback, EmojiBottomSheet.EmojiPickListener, StickerBottomSheet.StickerSelectListener , ToolsAdapter.ToolListener, FilterListener {

    /**
     * A new dialog replaces this field each time text is added or edited, and onActivityResult
     * forwards request code 2 only to the latest one.
     */
    public TextEditorDialog textDialog;
    public PhotoEditorView photoEditorView;
    public RecyclerView toolsRecycler;
    public RecyclerView filterRecycler;
    public PhotoEditor photoEditor;
    public ColorPickerFragment colorPicker;
    public EmojiBottomSheet emojiSheet;
    public StickerBottomSheet stickerSheet;
    public BrushPropertiesDialog brushDialog;
    public ToolsAdapter toolsAdapter;
    public FilterAdapter filterAdapter;
    public TextView currentToolText;
    public ImageView cropButton;
    public Options pixOptions;
    /**
     * Set only on the "show" and "get_image_for_status" start paths, and the crop button does
     * nothing while it is null.
     */
    public Uri imageUri;
    /**
     * Assigned in onCreate and used as the context for Pix.start and for resource lookups inside
     * callbacks.
     */
    public PhotoEditorImageActivity self;
    /**
     * Read from the "isText" extra, defaulting to true; because it is static, the value from the
     * most recently created instance is the one every instance sees.
     */
    public static boolean textMode = true;
    public boolean showOriginal = false;
    /**
     * The set is cloned again from rootLayout on each toggle, so every change starts from the
     * layout as it currently is.
     */
    public final ConstraintSet constraintSet = new ConstraintSet();
    /**
     * Checked first by onBackPressed, so back closes an open filter panel before any save prompt
     * or exit.
     */
    public boolean filterPanelVisible;
    public ConstraintLayout rootLayout;
    public ProgressDialog loadingDialog;

    @SuppressLint("MissingPermission")
    public void saveImage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {

            // The spinner cannot be cancelled, so a back press cannot dismiss it while the save is
            // running.
            String save = getString(R.string.saving);
            progressDialog = new ProgressDialog(PhotoEditorImageActivity.this);
            progressDialog.setMessage(save);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The name is "WT_" plus the current epoch milliseconds, and it sits in a fixed
            // subfolder of the app-specific external files directory.
            String fileName = "WT_" + System.currentTimeMillis() + ".jpg";
            File file = new File(getExternalFilesDir(null), "WhatsUppApp/WhatstoolStatus/" + fileName);
            // mkdirs creates any missing parent folders; its result is not checked, so a failure
            // shows up as the IOException from createNewFile.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                // A failure to create the file is reported like a failed save, and saveAsFile is
                // never reached.
                new SaveAndShareWithTagListener(PhotoEditorImageActivity.this, file).onFailure(e);
                return;
            }
            // The same settings are used in both branches: JPEG compression, with transparency and
            // clear-views enabled in the editor library's save options.
            SaveSettings saveSettings = new SaveSettings.Builder()
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setClearViewsEnabled(true)
                    .setTransparencyEnabled(true)
                    .build();
            // saveAsFile works asynchronously and reports success or failure to the listener,
            // which receives the target file for the later steps.
            photoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new SaveAndShareWithTagListener(PhotoEditorImageActivity.this, file));

        } else if (PermissionHelper.requestReadPermissions(PhotoEditorImageActivity.this)) {
            String save = getString(R.string.saving);
            progressDialog = new ProgressDialog(PhotoEditorImageActivity.this);
            progressDialog.setMessage(save);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            String fileName = "WT_" + System.currentTimeMillis() + ".jpg";
            File file = new File(getExternalFilesDir(null), "WhatsUppApp/WhatstoolStatus/" + fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                new SaveAndShareListener(PhotoEditorImageActivity.this, file).onFailure(e);
                return;
            }
            SaveSettings saveSettings = new SaveSettings.Builder().setCompressFormat(Bitmap.CompressFormat.JPEG).setClearViewsEnabled(true).setTransparencyEnabled(true).build();

            photoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new SaveAndShareListener(PhotoEditorImageActivity.this, file));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // 100 matches options.requestCode set for Pix in onCreate, and Pix returns paths under
            // "image_results"; only the first is used because options.count is 1.
            if (requestCode == 100) {
                if (resultCode != RESULT_OK) return;
                ArrayList<String> returnValue = data.getStringArrayListExtra("image_results");
                // The BitmapDrawable constructor that takes a path decodes the file at that path,
                // and its bitmap becomes the new source.
                photoEditorView.getSource().setImageBitmap(new BitmapDrawable(self.getResources(), new File(returnValue.get(0)).getAbsolutePath()).getBitmap());

            } else if (requestCode == 52) {
                // For code 52 the bitmap comes directly from the "data" extra rather than from a
                // file.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                photoEditorView.getSource().setImageBitmap(bitmap);
            } else if (requestCode == 53) {
                // For code 53 the result URI is decoded through the content resolver; if decoding
                // fails, the error is logged and the current image stays.
                Uri imageUri = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    photoEditorView.getSource().setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // uCrop stores the cropped image URI in the result intent; with no output, the
                // image is left unchanged.
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri == null) {
                    return;
                }
                File croppedFile = null;
                try {
                    // Any decode or path failure is swallowed, leaving the previous bitmap in
                    // place.
                    photoEditorView.getSource().setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri));
                    croppedFile = new File(FileUtils.getPath(self, resultUri));
                } catch (Exception ignored) {
                }
            } else if (requestCode == 2) {
                if (textDialog == null) return;
                textDialog.onActivityResult(requestCode,resultCode,data);
            }else if (requestCode==54) {
                try {
                    // Code 54 expects a "url" extra and loads it with Glide behind a
                    // non-cancelable spinner.
                    if (data == null) return;
                    if (data.getStringExtra("url") == null) return;
                    loadingDialog = new ProgressDialog(this);
                    loadingDialog.setMessage("Loading...");
                    loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this).asBitmap().load(data.getStringExtra("url"));
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image).centerCrop();



                    // The later calls win: dontTransform drops the earlier centerCrop and
                    // centerInside then sets the final transformation. thumbnail(0.3f) also
                    // requests a copy at 30% size, so onResourceReady can run first for the
                    // thumbnail and again for the full image, each time replacing the bitmap.
                    RequestBuilder<Bitmap> request = bitmapRequestBuilder.apply(options.dontAnimate().dontTransform().centerInside())
                            .thumbnail(0.3f);

                    request.into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The loading dialog is dismissed once the bitmap is set, or when the
                            // load fails.
                            photoEditorView.getSource().setImageBitmap(resource);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

                } catch (Exception e) {
                    // If building the request throws, the spinner is dismissed so the screen does
                    // not stay blocked.
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (filterPanelVisible) {
            setFilterPanelVisible(false);
            currentToolText.setText(getString(R.string.create_whatsapp_status));
        }else if (!photoEditor.isCacheEmpty()) {
                // The three buttons delegate to listener classes that save, simply dismiss, or
                // finish the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.save_edited_photo));
                builder.setPositiveButton(getString(R.string.save), new ConfirmDialogListener(this));
                builder.setNegativeButton(getString(R.string.close), new DismissDialogListener());
                builder.setNeutralButton(getString(R.string.exit), new FinishDialogListener(this));

                builder.create().show();
            } else {
            // With no edits to lose, leaving goes through the ad manager and a BackAdCallback
            // bound to this activity.
            CustomAdsManager.showBackAd(this, new BackAdCallback(2, PhotoEditorImageActivity.this));
            }

    }


    /**
     * The editor listener methods are required by the interface; add, remove, change and touch
     * events on the canvas need no handling here.
     */
    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
    }


    @Override
    public void onClick(View view) {


        int id = view.getId();
        if (id == R.id.buttonSave) {
            saveImage();
        } else if (id == R.id.imgCamera) {
            // Without camera permission, the request uses code 1090, and
            // onRequestPermissionsResult starts Pix once it is granted.
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Pix.start(self, pixOptions);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1090);
            }
        } else if (id == R.id.imgClose) {
            onBackPressed();
        } else if (id == R.id.imgCrop) {
            if (imageUri != null) {

                UCrop.of("content".equals(imageUri.getScheme()) ? imageUri : Uri.fromFile(new File(String.valueOf(imageUri))), Uri.fromFile(new File(getExternalFilesDir(null),
                        System.currentTimeMillis() + "PhotoCropImage.jpg"))).start(PhotoEditorImageActivity.this);
            }
        } else if (id == R.id.imgGallery) {
            Pix.start(self, pixOptions);
        } else if (id == R.id.imgOnline) {
            // The online image source is reached through an interstitial ad whose callback
            // receives this activity.
            CustomAdsManager.AdLoader.showIconInterstitial(this, new AdActionCallback(2, PhotoEditorImageActivity.this));
        }  else if (id == R.id.imgRedo) {
            photoEditor.redo();
        } else if (id == R.id.imgText) {
            // The listener is attached after the dialog is created; submitted text is added as a
            // new text view and the tool title switches to the text label.
            textDialog = TextEditorDialog.newInstance(this,"", ContextCompat.getColor(this, R.color.white));
            textDialog.textListener = new TextEditorDialog.TextListener() {
                @Override
                public void onTextSubmitted(int colorCode, String inputText) {
                    photoEditor.addText(inputText, colorCode);
                    currentToolText.setText(R.string.label_text);
                }
            };
        } else if (id == R.id.imgUndo) {
            photoEditor.undo();
        } else if (id == R.id.imgbackgroundColor) {
            // The color picker's listener changes the background of photoEditorView, not the
            // pixels of the source image.
            colorPicker.show( getSupportFragmentManager(), "bcp");

        } else if (id == R.id.whatsappShare) {
            saveImage();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor_image);
        Window window = getWindow();
        // Clearing the translucent flag and drawing the bar background lets a solid black status
        // bar be set, and removing the light-status-bar flag keeps its icons light.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View view = getWindow().getDecorView();
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.BLACK);
        self = this;
        photoEditorView = findViewById(R.id.photoEditorView);
        currentToolText = findViewById(R.id.txtCurrentTool);
        toolsRecycler = findViewById(R.id.rvConstraintTools);
        filterRecycler = findViewById(R.id.rvFilterView);
        rootLayout = findViewById(R.id.rootView);

        findViewById(R.id.imgUndo).setOnClickListener(this);
        findViewById(R.id.imgRedo).setOnClickListener(this);
        findViewById(R.id.imgCamera).setOnClickListener(this);
        findViewById(R.id.imgGallery).setOnClickListener(this);
        findViewById(R.id.buttonSave).setOnClickListener(this);
        findViewById(R.id.imgClose).setOnClickListener(this);
        findViewById(R.id.whatsappShare).setOnClickListener(this);
        findViewById(R.id.imgOnline).setOnClickListener(this);
        findViewById(R.id.imgText).setOnClickListener(this);
        findViewById(R.id.imgbackgroundColor).setOnClickListener(this);

        toolsRecycler.setVisibility(View.VISIBLE);

        cropButton = findViewById(R.id.imgCrop);
        cropButton.setOnClickListener(this);
        CustomAdsManager.loadBannerAd(PhotoEditorImageActivity.this);

        // Pix is set to pick a single image with request code 100, to show the camera, and to cap
        // the result at quality 80 and 1024 by 800.
        Options options = new Options();
        options.requestCode = 100;
        options.count = 1;
        options.showCamera = true;
        options.imageQuality = 80;
        options.maxWidth = 1024;
        options.maxHeight = 800;
        options.cameraType = 1;
        options.path = "/Allin1/newWhatsAppStatus";

        pixOptions = options;
        // The dialogs and sheets are created once and reused for every show, each calling back
        // into this activity.
        brushDialog = new BrushPropertiesDialog();
        emojiSheet = new EmojiBottomSheet();
        stickerSheet = new StickerBottomSheet();
        stickerSheet.listener = this;
        emojiSheet.listener = this;
        brushDialog.editorCallback = this;
        colorPicker = new ColorPickerFragment();
        colorPicker.colorListener = new ColorPickerFragment.ColorSelectionListener() {
            @Override
            public void onColorChanged(int color) {

                photoEditorView.setBackgroundColor(color);

            }
        };

        // textMode must be read before the ToolsAdapter is built, because the adapter takes it as
        // an argument.
        textMode = getIntent().getBooleanExtra("isText", true);

        toolsAdapter = new ToolsAdapter(this, textMode);
        toolsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolsRecycler.setAdapter(toolsAdapter);

        // The editor must exist before the caption branch below calls addText on it. Pinch scaling
        // is on for text views.
        photoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build();

        photoEditor.setOnPhotoEditorListener(this);

        // keep at most 20 recycled filter item views
        filterRecycler.getRecycledViewPool().setMaxRecycledViews(0, 20);
        // Besides the recycled pool, up to 20 off-screen filter items stay bound, so scrolling
        // back does not rebind them.
        filterRecycler.setItemViewCacheSize(20);

        Intent intent = getIntent();
        showOriginal = intent.getBooleanExtra("show",false);


        // The crop button is hidden when the screen is not in text mode.
        if (!textMode){
            cropButton.setVisibility(View.GONE);
        }

        // The start sources are checked in a fixed order: the current saved file, an image extra,
        // then a caption extra. If none is present, the editor opens blank.
        if (showOriginal){


            // Building the URI from the File's string gives it no scheme, which sends the crop
            // button down its file-path branch.
            imageUri = Uri.parse(String.valueOf(StatusSaverAdapter.currentFile));
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(StatusSaverAdapter.currentFile.getAbsolutePath(), bmOptions);
            photoEditorView.getSource().setImageBitmap(bitmap);

            filterAdapter = new FilterAdapter(this);
            setupFilterList();


        } else if(intent.getStringExtra("get_image_for_status") != null){



            imageUri = Uri.parse(getIntent().getStringExtra("get_image_for_status"));
            // Decoding is delayed by 1000 ms. If the content resolver fails, the extra is decoded
            // again as a plain file path. Either way, the filter adapter is created only after a
            // source bitmap is set.
            new Handler().postDelayed(() -> {
                try {

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    photoEditorView.getSource().setImageBitmap(bitmap);


                    filterAdapter = new FilterAdapter(this);
                    setupFilterList();

                } catch (IOException e) {
                    e.printStackTrace();
                    Bitmap bitmap = new BitmapDrawable(self.getResources(), new File(getIntent().getStringExtra("get_image_for_status")).getAbsolutePath()).getBitmap();
                    photoEditorView.getSource().setImageBitmap(bitmap);

                    filterAdapter = new FilterAdapter(this);
                    setupFilterList();

                }
            }, 1000);

        }  else if(getIntent().getStringExtra("get_caption_for_status") != null){

            // A caption start shows the text in white on the app color and sets up no filter list.
            photoEditor.addText(getIntent().getStringExtra("get_caption_for_status"),getResources().getColor(R.color.white));
            photoEditorView.setBackgroundColor(getResources().getColor(R.color.appColor));
        }

    }

    @Override
    public void onToolSelected(ToolType toolType) {
        switch (toolType) {
            case FILTER:
                setFilterPanelVisible(true);
                break;
            case EMOJI:
                emojiSheet.show(getSupportFragmentManager(), emojiSheet.getTag());
                break;
            case BACKGROUND:
                colorPicker.show( getSupportFragmentManager(), "bcp");
                break;
            case STICKER:
                stickerSheet.show(getSupportFragmentManager(), stickerSheet.getTag());
                break;
            case BRUSH:
                photoEditor.setBrushDrawingMode(true);
                currentToolText.setText(R.string.label_brush);
                brushDialog.show(getSupportFragmentManager(), brushDialog.getTag());
                break;
            case TEXT:
                textDialog = TextEditorDialog.newInstance(this,"", ContextCompat.getColor(this, R.color.white));
                textDialog.textListener = new TextEditorDialog.TextListener() {
                    @Override
                    public void onTextSubmitted(int colorCode, String inputText) {
                        photoEditor.addText(inputText, colorCode);
                        currentToolText.setText(R.string.label_text);
                    }
                };
                break;

        }
    }

    @Override
    public void onEmojiStickerSelected(String emojiStickerAsset) {
        try {
            InputStream is = getAssets().open(emojiStickerAsset);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            photoEditor.addImage(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmojiSelect(String emojiCode) {
        photoEditor.addEmoji(emojiCode);
    }

    @Override
    public  void onEditTextChangeListener(final View view, String text, int colorCode) {
        textDialog = TextEditorDialog.newInstance(this, text, colorCode);
        textDialog.textListener = new TextEditorDialog.TextListener() {
            @Override
            public void onTextSubmitted(int colorCode, String inputText) {
                photoEditor.editText(view, inputText, colorCode);
                currentToolText.setText(R.string.label_text);
            }
        };

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12){
            if (requestCode == 12 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Pix.start(self, pixOptions);
            }
        } else if (requestCode == 1090){

            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Pix.start(self, pixOptions);
            }
        }
    }

    /**
     * The panel slides by changing constraints instead of translating the view. When shown, start
     * and end attach to the parent's start and end, so it spans the width. When hidden, its start
     * attaches to the parent's end and its end is cleared, putting its left edge at the right edge
     * of the screen.
     */
    public void setFilterPanelVisible(boolean visible) {
        filterPanelVisible = visible;
        final ConstraintLayout parent = rootLayout;

        constraintSet.clone(parent);

        if (visible) {
            // Show: filterRecycler goes from off-screen right → left edge
            constraintSet.clear(filterRecycler.getId(), ConstraintSet.START);
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            // Hide: constrain to right edge first
            constraintSet.connect(filterRecycler.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.clear(filterRecycler.getId(), ConstraintSet.END);
        }

        // ── Animate ───────────────────────────────────────────────────────────
        ChangeBounds transition = new ChangeBounds();
        // The 350 ms ChangeBounds with an AnticipateOvershootInterpolator of tension 1.0 pulls
        // back slightly and then overshoots before it settles.
        transition.setDuration(350);

        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // beginDelayedTransition must run before applyTo so that ChangeBounds captures the old
        // bounds and animates to the new ones.
        TransitionManager.beginDelayedTransition(rootLayout, transition);

        constraintSet.applyTo(rootLayout);
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        // The filter is applied by the editor to the source image.
        photoEditor.setFilterEffect(photoFilter);
    }

    /**
     * Callers assign filterAdapter just before this call; the recycler gets a horizontal layout
     * and that adapter.
     */
    public void setupFilterList() {

        filterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setAdapter(filterAdapter);
    }

}
