/*
 * Shows video Uris as rounded Glide thumbnails, with one row selected at a time. selectedPosition
 * starts at 0, so the first row has the border until the selection changes. Each bind sets the
 * bordered background on the selected row and clears it on the rest. Taps on a row's border layout
 * go to a VideoSelectListener built from this adapter, the holder and the position.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ShareVideoCallbackImpl;
import app.util.LayoutInflation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.ArrayList;

public final class TrimSaverAdapter extends RecyclerView.Adapter<TrimSaverAdapter.TrimViewHolder> {
    public final Activity activity;
    public final OnTrimListener listener;
    public final ArrayList<Uri> files;
    public int selectedPosition = 0;

    public TrimSaverAdapter(ArrayList<Uri> uriFiles, Activity activity,
                            ShareVideoCallbackImpl shareVideoCallbackImpl) {
        ArrayList<Uri> newFiles = new ArrayList<>();
        ArrayList<Uri> selectedList = new ArrayList<>();
        // files is the caller's list object itself; the other lists built here are not kept.
        this.files = uriFiles;
        newFiles.addAll(uriFiles);
        this.activity = activity;
        // The ShareVideoCallbackImpl is stored as the OnTrimListener.
        this.listener = shareVideoCallbackImpl;
    }

    @Override
    public final TrimViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrimViewHolder(LayoutInflation.inflate(parent, R.layout.lay_act_trim_saver, parent, false));
    }

    @Override
    public final void onBindViewHolder(TrimViewHolder holder, final int position) {
        final Uri uri = this.files.get(position);

        RequestManager requestManager = Glide.with(this.activity);
        requestManager.asDrawable()
                .load(uri).centerCrop().listener(new IconLoadListener()).into(holder.imageView);

        holder.borderLayout.setOnClickListener(new VideoSelectListener(this, holder, position));
        // Resource 0 removes the background, so a recycled row that was selected loses its border
        // when it now shows another position.
        holder.borderLayout.setBackgroundResource(this.selectedPosition == position ? R.drawable.bg_select_border_tv : 0);
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    public interface OnTrimListener {
    }

    public final class TrimViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout borderLayout;
        public final RoundedImageView imageView;

        public TrimViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageViewImageMedia);
            this.borderLayout = view.findViewById(R.id.rl_border);
        }
    }

}
