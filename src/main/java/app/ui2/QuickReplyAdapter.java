package app.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTemplatesBinding;
import app.quickreply.QuickReplyFragment;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.ChatMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import share.WhatsAppShareUtils;

/**
 * Lists saved quick replies. Each row has two send buttons and an options menu.
 */
public final class QuickReplyAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<ChatMessage> messages = new ArrayList();
    public final int viewType;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTemplatesBinding binding = ItemTemplatesBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new QuickReplyViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        QuickReplyViewHolder quickReplyViewHolder;
        quickReplyViewHolder = (QuickReplyViewHolder) holder;
        ChatMessage messageItem = messages.get(position);

        // Only the "Message: " prefix is highlighted in the app colour.
        SpannableString s1 = new SpannableString("Message: "+ messageItem.getMessage());
        WhatsAppShareUtils.highlightWords(s1, new String[]{"Message: "}, context.getResources().getColor(R.color.appColor));
        quickReplyViewHolder.binding.tvTitle1.setVisibility(View.GONE);
        quickReplyViewHolder.binding.tvTitle.setText(s1);
        quickReplyViewHolder.binding.tvType.setText("To :"+ messageItem.getContactName());
        quickReplyViewHolder.binding.ivWp.setOnClickListener(new SendMessageClickListener(this, messageItem));
        quickReplyViewHolder.binding.ivWpB.setOnClickListener(new SendMessageFlaggedClickListener(this, messageItem));
        // These listeners capture the position at bind time.
        quickReplyViewHolder.binding.ivMore.setOnClickListener(new ItemClickListener(this, messageItem, position));
        quickReplyViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, messageItem, position));
    }

    /**
     * Mode 1 shows Edit and Delete. Any other mode hides them and leaves Copy.
     */
    public final void showOptionsMenu(View v, Context context, final ChatMessage message, final int position, int mode) {

        PopupMenu popupMenu = new PopupMenu(context, v);

        // Force the popup to show the menu item icons
        try {
            Field[] fields = PopupMenu.class.getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            // A reflection failure is only printed. The menu still opens, just without icons.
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

        // The listener holds the message and position captured now.
        popupMenu.setOnMenuItemClickListener(new MenuItemListener(this, context, message, position));

        popupMenu.show();

    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    /**
     * messageList is kept by reference, not copied. viewType is always 1.
     */
    public QuickReplyAdapter(Context context, ArrayList messageList) {
        this.context = context;
        this.messages = messageList;
        this.viewType = 1;
    }


    public static final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
        public final QuickReplyAdapter adapter;
        public final Context context;
        public final ChatMessage message;
        public final int position;

        MenuItemListener(QuickReplyAdapter adapter, Context context, ChatMessage message, int position) {
            this.adapter = adapter;
            this.context = context;
            this.message = message;
            this.position = position;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_edit) {
                // The edited message is put back at this position through ReorderCallback. The
                // context must be an AppCompatActivity, or the cast throws.
                QuickReplyFragment dialog = QuickReplyFragment.newInstance(new ReorderCallback(this), message);
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "Dialog Fragment");

            } else if (item.getItemId() == R.id.action_delete) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(adapter.context);
                // Deletion needs confirmation. Only the positive button runs
                // DeleteConfirmClickListener, and Cancel does nothing.
                builder1.setMessage("Do you want to delete this?");
                builder1.setPositiveButton("Delete", new DeleteConfirmClickListener(adapter, message));
                builder1.setNegativeButton("Cancel", new NoOpDialogListener());
                AlertDialog alert1 = builder1.create();
                alert1.show();

            } else if (item.getItemId() == R.id.action_copy) {
                String message1 = message.getMessage();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);;
                // The clip is stored as plain text under the label "Copied Text".
                ClipData clip = ClipData.newPlainText("Copied Text",message1);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context,"Copied To Clipboard",Toast.LENGTH_SHORT).show();
            }
            return true;
        }
    }

    public final class QuickReplyViewHolder extends RecyclerView.ViewHolder {
        public final ItemTemplatesBinding binding;

        public QuickReplyViewHolder(ItemTemplatesBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
