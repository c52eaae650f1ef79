package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.util.LayoutInflation;

public class StickerBottomSheet extends com.google.android.material.bottomsheet.c_2 {


    @Override
    @SuppressLint("RestrictedApi")
    public final void d(Dialog dialog, int style) {
        super.d(dialog, style);
        View in = View.inflate(this.getContext(), R.layout.bottom_sticker_emoji_dialog_frag, null);
        dialog.setContentView(in);
        CoordinatorLayout.c_2 behavior = ((CoordinatorLayout.f_2) ((View) in.getParent()).getLayoutParams()).a;
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).B(this.bottomSheetCallback);
        }
        ((View) in.getParent()).setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        RecyclerView rec = (RecyclerView) in.findViewById(R.id.rvEmoji);
        this.assets = this.getActivity().getAssets();
        ArrayList<String> assetsList = new ArrayList<String>();
        this.stickerPaths = assetsList;
        this.stickerNames = new String[0];
        // Sticker images are bundled under assets/Sticker and loaded by path
        try {
            String[] lista = this.assets.list("Sticker");
            this.stickerNames = lista;
            boolean chk = lista != null;
            if (chk) {
                for (int i = 0; i < this.stickerNames.length; ++i) {
                    assetsList.add("///android_asset/Sticker/" + this.stickerNames[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.getActivity();
        rec.setLayoutManager(new GridLayoutManager(3));
        rec.setAdapter(new StickerAdapter());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public final BottomSheetBehavior.c_2 bottomSheetCallback = new BottomSheetBehavior.c_2() {

        @Override
        public final void a(View view, float slideOffset) {
        }


        @Override
        public final void b(View view, int newState) {
            // Close the dialog once the sheet is swiped away
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                StickerBottomSheet.this.f();
            }

        }
    };
    public StickerSelectListener listener;
    public AssetManager assets;
    public ArrayList<String> stickerPaths;
    public String[] stickerNames;

    public interface StickerSelectListener {
    }

    public final class StickerAdapter extends RecyclerView.e_2 {

        @Override
        public final RecyclerView.b0_2 g(RecyclerView parent, int viewType) {
            return new StickerViewHolder(LayoutInflation.inflate(parent, R.layout.row_sticker, parent, false));
        }


        @Override
        public final int a() {
            return StickerBottomSheet.this.stickerPaths.size();
        }

        @Override
        public final void f(RecyclerView.b0_2 holder, int position) {
            StickerViewHolder mvh = (StickerViewHolder) holder;
            StickerBottomSheet sop = StickerBottomSheet.this;
            com.bumptech.glide.b_2.c(sop.getActivity()).d(sop.getActivity()).c(sop.stickerPaths.get(position)).E(mvh.stickerImage);
        }


        public final class StickerViewHolder extends RecyclerView.b0_2 {
            public final ImageView stickerImage;

            public StickerViewHolder(View v) {
                super(v);
                this.stickerImage = (ImageView) v.findViewById(R.id.imgSticker);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (StickerBottomSheet.this.listener != null) {

                            StickerBottomSheet sop = StickerBottomSheet.this;
                            com.bumptech.glide.l_2<Bitmap> loa = com.bumptech.glide.b_2.c(sop.getActivity()).d(sop.getActivity()).a().H(sop.stickerPaths.get(StickerViewHolder.this.g()));
                            loa.F(new r3.f_2() {
                                @Override
                                public final void onResourceReady(Object obj, s3.b_2 transition) {
                                    Bitmap res = (Bitmap) obj;
                                    PhotoEditorImageActivity editor = (PhotoEditorImageActivity) StickerBottomSheet.this.listener;
                                    editor.photoEditor.addImage(res);
                                    editor.toolLabel.setText(R.string.label_sticker);
                                }
                            }, loa);
                        }

                        StickerBottomSheet.this.f();
                    }
                });
            }
        }
    }
}
