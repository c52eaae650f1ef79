/*
 * Lists recovered chats in a RecyclerView, one row per ChatModel with a name, its text and a round
 * letter icon. Messenger packs use their own layout and all others share main_item. Each bind
 * picks the icon letter from the name and colours the icon from colors in turn. A row tap shows an
 * interstitial and hands the row position to a ChatLaunchCallback built on the listener, which
 * must be a RecoverChatFragment.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChatLaunchCallback;
import app.ui.RecoverChatFragment;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.ChatModel;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import java.util.ArrayList;
import java.util.List;

public final class MainChatAdapter extends RecyclerView.Adapter<MainChatAdapter.MainChatHolder> {
    /**
     * Held by reference from the constructor; its size and order set both the rows and their view
     * types.
     */
    public final List<ChatModel> models;
    public LayoutInflater inflater;
    public Context context;
    public Resources resources;
    /**
     * Index into colors for the next bound row; it advances on every bind and wraps to 0 once it
     * reaches colors.length.
     */
    public int colorIndex;
    public final MainChatListener listener;
    /**
     * One entry, so every icon gets appColor; with more entries, icons would cycle through them in
     * bind order, not row order.
     */
    public final int[] colors = {R.color.appColor};

    public MainChatAdapter(Context context, ArrayList<ChatModel> models, MainChatAdapter.MainChatListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Same mapping as ChatBubbleAdapter: 1 for Messenger, 2 for WhatsApp, otherwise the pack's
        // hash code.
        String type = models.get(position).getPack();
        // The constants are the hash codes of "Messenger" and "WhatsApp"
        int hashCode = type.hashCode();
        if (hashCode == 567859955) {
            return type.equals("Messenger") ? 1 : hashCode;
        }
        if (hashCode == 1999394194 && type.equals("WhatsApp")) {
            return 2;
        }
        return hashCode;
    }

    @Override
    public MainChatAdapter.MainChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context, inflater and resources are set here, not in the constructor, so resources stays
        // null until the first holder is created; onBindViewHolder needs it for the icon colour.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        resources = context.getResources();

        // Only type 1 gets main_item_messenger; WhatsApp and every hash-code type use main_item.
        View view = (viewType == 1) ?
    inflater.inflate(R.layout.main_item_messenger, parent, false) :
                inflater.inflate(R.layout.main_item, parent, false);

        return new MainChatAdapter.MainChatHolder(view);
    }

    @Override
    public void onBindViewHolder(MainChatAdapter.MainChatHolder holder, int position) {
        ChatModel model = models.get(position);

        // The default icon letter is the name's first character, kept as a one-character string.
        String firstLetter = String.valueOf(model.getName().charAt(0));
        try {
            // A name whose eighth character is a digit is shown with the letter U
            if (Character.isDigit(model.getName().charAt(7))) {
                firstLetter = "U";
            }
        } catch (Exception ex) {
            // Names shorter than eight characters keep their first letter
        }
        holder.nameText.setText(model.getName());
        holder.messageText.setText(model.getText());
        holder.firstLetter.setText("" + firstLetter);
        // Wraps before use. With one colour, colorIndex is 0 on the first bind and 1 after it,
        // then resets to 0 at the start of the next bind, so colors[colorIndex] stays in range.
        if (this.colorIndex == colors.length) {
            this.colorIndex = 0;
        }
        // A fresh oval for each bind, so rows never share one drawable and its colour.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(resources.getColor(colors[this.colorIndex]));
        holder.iconLayout.setBackgroundDrawable(gradientDrawable);
        this.colorIndex++;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public final class MainChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView nameText, messageText, firstLetter;
        public final RelativeLayout iconLayout;

        public MainChatHolder(View mainItem) {
            super(mainItem);
            this.nameText = mainItem.findViewById(R.id.title);
            this.messageText = mainItem.findViewById(R.id.text);
            this.firstLetter = mainItem.findViewById(R.id.first_letter);
            ImageView delete = mainItem.findViewById(R.id.delete);
            this.iconLayout = mainItem.findViewById(R.id.icon);
            mainItem.setOnClickListener(this);
            mainItem.setOnLongClickListener(this);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Delete taps only read the position; no action follows
                    getAdapterPosition();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // With no listener, a tap does nothing. Otherwise the listener is cast to
            // RecoverChatFragment and its context to AppCompatActivity, so any other listener or
            // host type throws ClassCastException.
            if (MainChatAdapter.this.listener != null) {
                // The position is read at tap time and handed to ChatLaunchCallback together with
                // the fragment.
                CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) ((RecoverChatFragment) MainChatAdapter.this.listener).getContext(),
                        new ChatLaunchCallback((RecoverChatFragment) MainChatAdapter.this.listener, getAdapterPosition()));
            }
        }

        /**
         * Consumes long presses with no action, so a long press never turns into a click.
         */
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    }

    /**
     * Marker interface with no methods; row taps only work when the implementer is a
     * RecoverChatFragment.
     */
    public interface MainChatListener {
    }
}
