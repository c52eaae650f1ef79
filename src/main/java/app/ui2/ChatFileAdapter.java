package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ChatFileBinding;
import app.util.LayoutInflation;

import com.bumptech.glide.request.RequestListener;
import app.binding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.ArrayList;

/**
 * Shows one preview per file URI. The kind of preview is chosen from the file extension mapped
 * from the content resolver's MIME type.
 */
public final class ChatFileAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<Uri> files = new ArrayList();

    public final class ChatFileViewHolder extends RecyclerView.ViewHolder {
        public final ChatFileBinding binding;

        public ChatFileViewHolder(ChatFileBinding chatFileBinding) {
            super((RelativeLayout) chatFileBinding.root);
            this.binding = chatFileBinding;
        }
    }

    public ChatFileAdapter(Context context, ArrayList<Uri> arrayList) {
        this.context = context;
        this.files = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflation.inflate(recyclerView, R.layout.item_chat_file, recyclerView, false);
        // i2 is set to each ID just before that view is looked up. The exception then names the
        // first required view that came back null.
        int i2 = R.id.iv_image;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, (int) R.id.iv_image);
        if (roundedImageView != null) {
            i2 = R.id.iv_image2;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, (int) R.id.iv_image2);
            if (imageView != null) {
                i2 = R.id.llAudio;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, (int) R.id.llAudio);
                if (linearLayout != null) {
                    i2 = R.id.tv_size1;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.tv_size1);
                    if (textView != null) {
                        return new ChatFileViewHolder(new ChatFileBinding((RelativeLayout) inflate, roundedImageView, imageView, linearLayout, textView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatFileViewHolder chatFileViewHolder = (ChatFileViewHolder) viewHolder;
        Uri uri = this.files.get(i);
        // A MIME type with no known extension gives null. That becomes "", which matches no case
        // and falls to the last branch.
        String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(this.context.getContentResolver().getType(uri));
        if (extensionFromMimeType == null) {
            extensionFromMimeType = "";
        }
        // jpg, jpeg and png go through Glide. mp4 uses the same request with a different, equally
        // empty listener. pdf shows a fixed icon, and anything else hides the image and shows the
        // audio layout.
        // A recycled row may still show the audio layout, so the image comes back first.
        ((RoundedImageView) chatFileViewHolder.binding.ivImage).setVisibility(0);
        ((LinearLayout) chatFileViewHolder.binding.llAudio).setVisibility(8);
        if (extensionFromMimeType.equals("jpg") || extensionFromMimeType.equals("jpeg") || extensionFromMimeType.equals("png")) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
            com.bumptech.glide.RequestBuilder imageRequest = (com.bumptech.glide.RequestBuilder) requestManager.asDrawable().load(uri).centerCrop();
            RequestListener<Drawable> imageThumbnailListener = new ImageThumbnailListener();
            imageRequest.listener(imageThumbnailListener).into((RoundedImageView) chatFileViewHolder.binding.ivImage);
        } else if (extensionFromMimeType.equals("mp4")) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
            com.bumptech.glide.RequestBuilder videoRequest = (com.bumptech.glide.RequestBuilder) requestManager.asDrawable().load(uri).centerCrop();
            RequestListener<Drawable> videoThumbnailListener = new VideoThumbnailListener();
            videoRequest.listener(videoThumbnailListener).into((RoundedImageView) chatFileViewHolder.binding.ivImage);
        } else if (extensionFromMimeType.equals("pdf")) {
            ((RoundedImageView) chatFileViewHolder.binding.ivImage).setImageResource(R.drawable.ic_pdf);
        } else {
            ((RoundedImageView) chatFileViewHolder.binding.ivImage).setVisibility(8);
            ((LinearLayout) chatFileViewHolder.binding.llAudio).setVisibility(0);
        }
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }
}
