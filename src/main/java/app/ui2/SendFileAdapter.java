package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSendFileBinding;
import app.util.LayoutInflation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.binding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import share.WhatsAppShareUtils;

import java.util.ArrayList;

/**
 * Lists the URIs queued for sending. Each row shows an image preview, a PDF card or an audio card,
 * chosen from the MIME type that the content resolver reports.
 */
public final class SendFileAdapter extends RecyclerView.Adapter<SendFileAdapter.SendFileViewHolder> {

    public final Context context;
    public ArrayList<Uri> items = new ArrayList<>();
    public final OnSendFileListener listener;

    /**
     * The caller's list is stored by reference, so later changes the caller makes to it are what
     * getItemCount and onBindViewHolder see.
     */
    public SendFileAdapter(Context context, ArrayList<Uri> arrayList, OnSendFileListener listener) {
        this.context = context;
        this.items = arrayList;
        this.listener = listener;
    }

    @Override
    public final SendFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflation.inflate(parent, R.layout.item_send_file, parent, false);
        // Required children are looked up in order; the first missing one is reported
        int missingId = R.id.iv_cancel;
        ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cancel);
        if (ivCancel != null) {
            missingId = R.id.iv_image;
            RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
            if (ivImage != null) {
                missingId = R.id.iv_image1;
                // iv_image1, iv_image2, iv_play, llAudio and rlOption are only checked for
                // presence. None of them is passed into the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_image1) != null) {
                    missingId = R.id.iv_image2;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_image2) != null) {
                        missingId = R.id.iv_play;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_play) != null) {
                            missingId = R.id.llAudio;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llAudio) != null) {
                                missingId = R.id.rlAudio;
                                RelativeLayout rlAudio = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAudio);
                                if (rlAudio != null) {
                                    missingId = R.id.rlOption;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlOption) != null) {
                                        missingId = R.id.rlPdf;
                                        RelativeLayout rlPdf = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlPdf);
                                        if (rlPdf != null) {
                                            missingId = R.id.seekBar;
                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
                                            if (seekBar != null) {
                                                missingId = R.id.tv_name;
                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                                if (tvName != null) {
                                                    missingId = R.id.tv_name_audio;
                                                    TextView tvNameAudio = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name_audio);
                                                    if (tvNameAudio != null) {
                                                        missingId = R.id.tv_size;
                                                        TextView tvSize = (TextView) ViewBindings.findChildViewById(view, R.id.tv_size);
                                                        if (tvSize != null) {
                                                            missingId = R.id.tv_size1;
                                                            TextView tvSize1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_size1);
                                                            if (tvSize1 != null) {
                                                                // The arguments are positional. Swapping two views
                                                                // of the same type, such as the four TextViews or
                                                                // two RelativeLayouts, still compiles but binds the
                                                                // wrong view.
                                                                ItemSendFileBinding binding = new ItemSendFileBinding(
                                                                        (RelativeLayout) view, ivCancel, ivImage, rlAudio,
                                                                        rlPdf, seekBar, tvName, tvNameAudio, tvSize, tvSize1);
                                                                return new SendFileViewHolder(binding);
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
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then names that view; for
        // example, R.id.seekBar if every earlier view was found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(SendFileViewHolder holder, int position) {
        final Uri uri = this.items.get(position);
        ContentResolver contentResolver = context.getContentResolver();
        // The type comes from the provider, not from the file name, so the same file can take a
        // different branch depending on where its URI comes from.
        String mimeType = contentResolver.getType(uri);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // MimeTypeMap turns the MIME type back into a bare extension, for example
        // "application/pdf" into "pdf", which the branches below compare against.
        String fileExtension = mimeTypeMap.getExtensionFromMimeType(mimeType);
        // No type, or a type with no known extension, gives null; "" takes the audio card below.
        if (fileExtension == null) {
            fileExtension = "";
        }
        // A recycled row may still show a PDF or audio card; image and mp4 rows show the preview alone.
        holder.binding.ivImage.setVisibility(View.VISIBLE);
        holder.binding.rlPdf.setVisibility(View.GONE);
        holder.binding.rlAudio.setVisibility(View.GONE);

        // Only the exact lowercase strings jpg, jpeg and png take the image preview.
        if (fileExtension.equals("jpg") || fileExtension.equals("jpeg") || fileExtension.equals("png")) {
            RequestManager requestManager = Glide.with(context);
            ((RequestBuilder) requestManager.asDrawable()
                    .load(uri).centerCrop())
                    .listener(new PlaceholderLoadListener())
                    .into(holder.binding.ivImage);
        } else if (fileExtension.equals("mp4")) {
            // mp4 uses the same Glide request into ivImage as images; only the attached listener
            // differs.
            RequestManager requestManager = Glide.with(context);
            ((RequestBuilder) requestManager.asDrawable()
                    .load(uri).centerCrop())
                    .listener(new ThumbnailLoadListener())
                    .into(holder.binding.ivImage);
        } else if (fileExtension.equals("pdf")) {
            // All three containers are set explicitly because holders are recycled and may still
            // show another file type's layout.
            holder.binding.ivImage.setVisibility(View.GONE);
            holder.binding.rlPdf.setVisibility(View.VISIBLE);
            holder.binding.rlAudio.setVisibility(View.GONE);
            String fileName2 = WhatsAppShareUtils.getFileName(context, uri);
            holder.binding.tvName.setText(fileName2);
            String fileSize = WhatsAppShareUtils.getFileSize(context, uri);
            // getFileSize must return a plain decimal number; anything else makes Long.parseLong
            // throw NumberFormatException.
            String size = WhatsAppShareUtils.formatSize(Long.parseLong(fileSize));
            holder.binding.tvSize.setText(size);
        } else {
            holder.binding.ivImage.setVisibility(View.GONE);
            holder.binding.rlPdf.setVisibility(View.GONE);
            holder.binding.rlAudio.setVisibility(View.VISIBLE);
            String fileName3 = WhatsAppShareUtils.getFileName(context, uri);
            holder.binding.tvNameAudio.setText(fileName3);
            String fileSize1 = WhatsAppShareUtils.getFileSize(context, uri);
            String size1 = WhatsAppShareUtils.formatSize(Long.parseLong(fileSize1));
            holder.binding.tvSize1.setText(size1);
            holder.binding.seekBar.setOnTouchListener(new TouchConsumeListener());
        }
        // The listener gets the position and URI as they were at this bind.
        holder.binding.ivCancel.setOnClickListener(new SendFileRemoveListener
                (this, position, uri));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    /**
     * Declares no methods; it serves only as the type of the listener field.
     */
    public interface OnSendFileListener {
    }

    /**
     * The binding's root view becomes this holder's itemView.
     */
    public final class SendFileViewHolder extends RecyclerView.ViewHolder {
        public final ItemSendFileBinding binding;

        public SendFileViewHolder(ItemSendFileBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

}
