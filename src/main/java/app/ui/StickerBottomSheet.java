/*
 * Bottom sheet that shows every image in the Sticker asset folder in a three-column grid and, on a
 * tap, adds the chosen image to the photo editor. setupDialog lists the assets into stickerPaths,
 * which StickerAdapter reads both for its count and for each cell. The tapped sticker is loaded
 * again as a Bitmap and handed to the listener, which must be a PhotoEditorImageActivity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.util.LayoutInflation;

public class StickerBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {


    @Override
    @SuppressLint("RestrictedApi")
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(this.getContext(), R.layout.bottom_sticker_emoji_dialog_frag, null);
        dialog.setContentView(view);
        // The inflated view's parent is the sheet container inside the dialog's CoordinatorLayout,
        // so its layout params carry the BottomSheetBehavior that the hide callback is attached
        // to.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(this.bottomSheetCallback);
        }
        ((View) view.getParent()).setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvEmoji);
        this.assets = this.getActivity().getAssets();
        ArrayList<String> assetsList = new ArrayList<String>();
        this.stickerPaths = assetsList;
        // Both fields start empty, so if listing the folder throws, the grid just shows no cells.
        this.stickerNames = new String[0];
        // Sticker images are bundled under assets/Sticker and loaded by path
        try {
            String[] names = this.assets.list("Sticker");
            this.stickerNames = names;
            boolean hasNames = names != null;
            if (hasNames) {
                for (int i = 0; i < this.stickerNames.length; ++i) {
                    assetsList.add("file:///android_asset/Sticker/" + this.stickerNames[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new StickerAdapter());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * Registered in setupDialog on the sheet's BottomSheetBehavior; only the hidden state acts,
     * and slide progress is ignored.
     */
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public final void onSlide(View view, float slideOffset) {
        }


        @Override
        public final void onStateChanged(View view, int newState) {
            // Close the dialog once the sheet is swiped away
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                StickerBottomSheet.this.dismiss();
            }

        }
    };
    /**
     * When null, a tap only dismisses the sheet; otherwise it must be a PhotoEditorImageActivity,
     * since the bitmap callback casts it to one.
     */
    public StickerSelectListener listener;
    public AssetManager assets;
    public ArrayList<String> stickerPaths;
    public String[] stickerNames;

    public interface StickerSelectListener {
        void onEmojiStickerSelected(String emojiStickerAsset);
    }

    public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickerViewHolder(LayoutInflation.inflate(parent, R.layout.row_sticker, parent, false));
        }


        @Override
        public final int getItemCount() {
            // The cell count follows stickerPaths, which setupDialog fills before this adapter is
            // attached.
            return StickerBottomSheet.this.stickerPaths.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StickerViewHolder viewHolder = (StickerViewHolder) holder;
            StickerBottomSheet sheet = StickerBottomSheet.this;
            // Glide fetches the asset URI at this position straight into the cell's image view.
            Glide.with(sheet.getActivity()).load(sheet.stickerPaths.get(position)).into(viewHolder.stickerImage);
        }


        public final class StickerViewHolder extends RecyclerView.ViewHolder {
            public final ImageView stickerImage;

            public StickerViewHolder(View itemView) {
                super(itemView);
                this.stickerImage = (ImageView) itemView.findViewById(R.id.imgSticker);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (StickerBottomSheet.this.listener != null) {

                            StickerBottomSheet sheet = StickerBottomSheet.this;
                            // Loads the same asset again, this time as a Bitmap, using the
                            // holder's current adapter position so that the path matches the
                            // tapped cell.
                            RequestBuilder<Bitmap> request = Glide.with(sheet.getActivity()).asBitmap().load(sheet.stickerPaths.get(StickerViewHolder.this.getAdapterPosition()));
                            request.into(new CustomTarget<Bitmap>() {
                                @Override
                                public final void onLoadCleared(Drawable placeholder) {
                                }

                                @Override
                                public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    PhotoEditorImageActivity editor = (PhotoEditorImageActivity) StickerBottomSheet.this.listener;
                                    editor.photoEditor.addImage(bitmap);
                                    editor.currentToolText.setText(R.string.label_sticker);
                                }
                            });
                        }

                        // Dismisses right after starting the load, without waiting for the bitmap.
                        StickerBottomSheet.this.dismiss();
                    }
                });
            }
        }
    }
}
