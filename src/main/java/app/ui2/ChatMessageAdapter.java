package app.ui2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTemplatesBinding;
import app.quickreply.QuickReplyFragment;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.ChatMessage;

import share.AppConfig;
import share.WhatsAppShareUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Lists message templates. Each row wires a phone button, a share button, a more menu, a tap and a
 * long press to its message.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * This field is final and the constructor sets it to 0, so menus opened with it hide edit and
     * delete, which only appear for mode 1.
     */
    public final int mode;
    public ArrayList<ChatMessage> messages = new ArrayList();

    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final ItemTemplatesBinding binding;

        public MessageViewHolder(ItemTemplatesBinding itemTemplatesBinding) {
            super(itemTemplatesBinding.rootView);
            this.binding = itemTemplatesBinding;
        }
    }

    public ChatMessageAdapter(Activity activity, ArrayList<ChatMessage> arrayList) {
        this.activity = activity;
        this.messages = arrayList;
        this.mode = 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new MessageViewHolder(ItemTemplatesBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        ChatMessage chatMessage = this.messages.get(i);
        SpannableString spannableString = new SpannableString(chatMessage.getMessage());
        // The "Message: " prefix is drawn in the app's main color.
        WhatsAppShareUtils.highlightWords(spannableString, new String[]{"Message: "}, this.activity.getResources().getColor(R.color.app_main_color));
        // In launch mode 8 the menu row is hidden, because a tap returns the message instead.
        if (AppConfig.mode == 8) {
            holder.binding.llMenu.setVisibility(8);
        }
        holder.binding.tvTitle.setText(spannableString);
        holder.binding.tvType.setText(chatMessage.getType());
        holder.binding.ivWp.setOnClickListener(new PhoneClickListener(this, chatMessage));
        holder.binding.ivWpB.setOnClickListener(new ShareClickListener(this, chatMessage));
        // The menu and long-press listeners keep the position from this bind. Later edits to the
        // list do not update it until the row is bound again.
        holder.binding.ivMore.setOnClickListener(new MessageMenuClickListener(this, chatMessage, i));
        holder.itemView.setOnClickListener(new MessageResultClickListener(this, chatMessage));
        holder.itemView.setOnLongClickListener(new MessageLongClickListener(this, chatMessage, i));
    }

    /**
     * The context must be an Activity or the cast throws. Edit and delete appear only when mode is
     * 1; other modes show the rest of the menu.
     */
    public final void showMessageMenu(View v, Context context, ChatMessage quickReply, int position, int mode) {
        Activity activity = (Activity) context;
        PopupMenu popupMenu = new PopupMenu(context, v);
        // Force the popup to show its menu icons
        try {
            // The popup field is found by its name, "mPopup". If no field matches, the loop ends
            // and icons are simply not forced. Any reflection failure is only printed, and the
            // menu still opens.
            for (Field field : PopupMenu.class.getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class.forName(menuPopupHelper.getClass().getName()).getMethod("setForceShowIcon", new Class[]{Boolean.TYPE}).invoke(menuPopupHelper, new Object[]{Boolean.valueOf(true)});
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.setGravity(17);
        popupMenu.getMenuInflater().inflate(R.menu.menu_quick_reply_actions, popupMenu.getMenu());
        if (mode == 1) {
            popupMenu.getMenu().findItem(R.id.action_edit).setVisible(true);
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
        }
        // The callback stores this position so that an edit can put the message back in the same
        // slot.
        popupMenu.setOnMenuItemClickListener(new MessageMenuCallbackHolder(this, activity, quickReply, position));
        popupMenu.show();
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    /**
     * Holds everything one opening of the menu needs. Its position is the one captured when the
     * row was bound.
     */
    public static final class MessageMenuCallbackHolder implements PopupMenu.OnMenuItemClickListener {
        public final ChatMessageAdapter adapter;
        public final Activity activity;
        public final ChatMessage message;
        public final int position;

        public MessageMenuCallbackHolder(ChatMessageAdapter adapter, Activity activity, ChatMessage message, int position) {
            this.adapter = adapter;
            this.activity = activity;
            this.message = message;
            this.position = position;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            Context context = this.activity;
            ChatMessage chatMessage = this.message;
            if (itemId == R.id.action_edit) {
                // The edited message replaces the old one in the list through EditMessageCallback.
                QuickReplyFragment.newInstance(new EditMessageCallback(this), chatMessage)
                        .show(((AppCompatActivity) context).getSupportFragmentManager(), "Dialog Fragment");
                return true;
            }
            if (itemId == R.id.action_delete) {
                Activity adapterActivity = this.adapter.activity;
                // Delete asks for confirmation first. Only the positive button hands the message
                // to DeleteFileConfirmListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(adapterActivity);
                String question = adapterActivity.getString(R.string.do_you_want_to_delete_this);
                builder.setMessage(question);
                String deleteText = adapterActivity.getString(R.string.delete);
                DeleteFileConfirmListener deleteClickListener = new DeleteFileConfirmListener(this.adapter, chatMessage);
                builder.setPositiveButton(deleteText, deleteClickListener);
                NoOpDialogListener cancelClickListener = new NoOpDialogListener();
                builder.setNegativeButton("Cancel", cancelClickListener);
                builder.create().show();
                return true;
            }
            // Any item other than edit, delete and copy is ignored.
            if (itemId != R.id.action_copy) {
                return false;
            }
            String text = chatMessage.getMessage();
            ((ClipboardManager) context.getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText("Copied Text", text));
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "Copied To Clipboard", 0).show();
            return true;
        }
    }
}
