package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;

import java.util.ArrayList;

import app.util.LayoutInflation;

// Bottom sheet for picking an emoji to add in the photo editor.
public class EmojiBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
  /**
   * Must be a PhotoEditorImageActivity when set, since the click handler casts it; when it is
   * null, a tap only runs dismiss().
   */
  public EmojiPickListener listener;

  // Dismisses the sheet once it is hidden (state 5).
  public final BottomSheetBehavior.BottomSheetCallback stateCallback =
      new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public final void onSlide(View view, float slideOffset) {}

        @Override
        public final void onStateChanged(View view, int newState) {
          if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            EmojiBottomSheet.this.dismiss();
          }
        }
      };

  // Listener interface for emoji-picks.
  public interface EmojiPickListener {
    void onEmojiSelect(String emojiCode);
  }

  // Adapter that shows a grid of emoji strings.
  public final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> emojis;

    /**
     * Every entry is parsed up front, so the adapter size always equals the string array length.
     */
    public EmojiAdapter() {
      Context activity = EmojiBottomSheet.this.getActivity();
      ArrayList<String> parsedEmojis = new ArrayList<>();
      // Each entry is a code point in hex after a two-character prefix.
      for (String emoji : activity.getResources().getStringArray(R.array.photo_editor_emoji)) {
        String emojiString = "";
        try {
          // Example: "0x41" drops "0x", parses to 65 and yields "A". An entry that is not valid
          // hex stays an empty string, keeping positions aligned with the array.
          emojiString = new String(Character.toChars(Integer.parseInt(emoji.substring(2), 16)));
        } catch (NumberFormatException ignored) {
        }
        parsedEmojis.add(emojiString);
      }
      this.emojis = parsedEmojis;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((EmojiViewHolder) holder).emojiText.setText(this.emojis.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new EmojiViewHolder(LayoutInflation.inflate(parent, R.layout.row_emoji, parent, false));
    }

    @Override
    public final int getItemCount() {
      return this.emojis.size();
    }

    // ViewHolder for an individual emoji text view.
    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
      public final TextView emojiText;

      public EmojiViewHolder(View itemView) {
        super(itemView);
        this.emojiText = (TextView) itemView.findViewById(R.id.txtEmoji);
        itemView.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                EmojiViewHolder holder = EmojiViewHolder.this;
                EmojiPickListener listener = EmojiBottomSheet.this.listener;
                // The tapped emoji goes straight to the photo editor and the tool label is
                // updated; dismiss() runs whether or not a listener is set.
                if (listener != null) {
                  String chosenEmoji = EmojiAdapter.this.emojis.get(holder.getAdapterPosition());
                  PhotoEditorImageActivity activity = (PhotoEditorImageActivity) listener;
                  activity.photoEditor.addEmoji(chosenEmoji);
                  activity.currentToolText.setText(R.string.label_emoji);
                }
                EmojiBottomSheet.this.dismiss();
              }
            });
      }
    }
  }

  @SuppressLint("RestrictedApi")
  @Override
  public final void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View inflate =
        View.inflate(getContext(), R.layout.bottom_sticker_emoji_dialog_frag, null);
    dialog.setContentView(inflate);

    // The content view's parent must use CoordinatorLayout layout params, or this cast throws
    // ClassCastException; the callback is added only for a BottomSheetBehavior.
    CoordinatorLayout.Behavior behavior =
        ((CoordinatorLayout.LayoutParams) ((View) inflate.getParent()).getLayoutParams()).getBehavior();
    if (behavior != null && behavior instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) behavior).addBottomSheetCallback(this.stateCallback);
    }

    ((View) inflate.getParent())
        .setBackgroundColor(getResources().getColor(android.R.color.transparent));

    RecyclerView rvEmoji = (RecyclerView) inflate.findViewById(R.id.rvEmoji);
    rvEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    rvEmoji.setAdapter(new EmojiAdapter());
  }
}
