/*
 * Shows a list of file Uris as RecyclerView rows and picks each row's look from the file's content
 * type. onCreateViewHolder inflates the row, checks that its four required child views exist, and
 * wraps them in a binding held by the view holder. onBindViewHolder asks the context's
 * ContentResolver for the Uri's MIME type and maps it to an extension. It then loads a
 * centre-cropped preview with Glide, sets a fixed PDF icon, or swaps the image for the audio
 * layout. The constructor's list is used directly, so its size drives getItemCount.
 */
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

public final class ChatFileAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Replaced by the constructor's list, and the adapter keeps that same reference, so later
     * edits to it show here after a notify call.
     */
    public ArrayList<Uri> files = new ArrayList();

    public final class ChatFileViewHolder extends RecyclerView.ViewHolder {
        public final ChatFileBinding binding;

        public ChatFileViewHolder(ChatFileBinding chatFileBinding) {
            super(chatFileBinding.root);
            this.binding = chatFileBinding;
        }
    }

    public ChatFileAdapter(Context context, ArrayList<Uri> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflation.inflate(parent, R.layout.item_chat_file, parent, false);
        // missingId is set to each ID just before that view is looked up. The exception then names the
        // first required view that came back null.
        int missingId = R.id.iv_image;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (roundedImageView != null) {
            missingId = R.id.iv_image2;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image2);
            if (imageView != null) {
                missingId = R.id.llAudio;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAudio);
                if (linearLayout != null) {
                    missingId = R.id.tv_size1;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_size1);
                    if (textView != null) {
                        // The inflated root must be a RelativeLayout for this cast to succeed. The
                        // binding then holds the root and the four children found above.
                        return new ChatFileViewHolder(new ChatFileBinding((RelativeLayout) view, roundedImageView, imageView, linearLayout, textView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatFileViewHolder chatFileViewHolder = (ChatFileViewHolder) viewHolder;
        Uri uri = this.files.get(position);
        // getType returns the provider's MIME type and MimeTypeMap turns it into an extension:
        // image/jpeg gives jpg and application/pdf gives pdf.
        String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(this.context.getContentResolver().getType(uri));
        // An unknown type leaves the extension null. Mapping it to an empty string keeps the
        // equals calls below from throwing and sends the row to the audio layout.
        if (extensionFromMimeType == null) {
            extensionFromMimeType = "";
        }
        // jpg, jpeg and png go through Glide. mp4 uses the same request with a different, equally
        // empty listener. pdf shows a fixed icon, and anything else hides the image and shows the
        // audio layout.
        // A recycled row may still show the audio layout, so the image comes back first.
        chatFileViewHolder.binding.ivImage.setVisibility(View.VISIBLE);
        chatFileViewHolder.binding.llAudio.setVisibility(View.GONE);
        if (extensionFromMimeType.equals("jpg") || extensionFromMimeType.equals("jpeg") || extensionFromMimeType.equals("png")) {
            // Glide.with ties the request to the context's lifecycle. into replaces any earlier
            // request on the same ImageView, so a recycled row does not end up showing the
            // previous file's preview.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
            com.bumptech.glide.RequestBuilder imageRequest = (com.bumptech.glide.RequestBuilder) requestManager.asDrawable().load(uri).centerCrop();
            RequestListener<Drawable> imageThumbnailListener = new ImageThumbnailListener();
            imageRequest.listener(imageThumbnailListener).into(chatFileViewHolder.binding.ivImage);
        } else if (extensionFromMimeType.equals("mp4")) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
            com.bumptech.glide.RequestBuilder videoRequest = (com.bumptech.glide.RequestBuilder) requestManager.asDrawable().load(uri).centerCrop();
            RequestListener<Drawable> videoThumbnailListener = new VideoThumbnailListener();
            videoRequest.listener(videoThumbnailListener).into(chatFileViewHolder.binding.ivImage);
        } else if (extensionFromMimeType.equals("pdf")) {
            // The image stays visible from the reset above, so only its drawable changes here.
            chatFileViewHolder.binding.ivImage.setImageResource(R.drawable.ic_pdf);
        } else {
            // Any other extension ends up here, including the empty one. For example, audio/mpeg
            // maps to mp3 and shows the audio layout instead of an image.
            chatFileViewHolder.binding.ivImage.setVisibility(View.GONE);
            chatFileViewHolder.binding.llAudio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }
}
