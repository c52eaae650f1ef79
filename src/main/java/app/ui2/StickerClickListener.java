/*
 * Applies a tapped sticker to the avatar editor. It writes the sticker's image path into
 * selectedPaths at selectedIndex and stores the child list back into the current category. It then
 * updates the editor view chosen by AppConfig.currentCategory and moves the adapter's selection to
 * the tapped row. Depending on the category, it loads images into layer views, recolors a layout,
 * passes images to a StickerView through custom Glide targets, or, for category 0, loads the
 * profile texture. The images come from listener.childItems at this position, so that list must
 * have an entry there.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.pelvavex.gbchattools.activities.BackStickerTarget;
import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;
import com.pelvavex.gbchattools.activities.ProfileTextureTarget;
import com.pelvavex.gbchattools.activities.TextStickerTarget;
import com.pelvavex.gbchattools.model.ImageLoader;
import com.pelvavex.gbchattools.model.ItemModel;
import com.xiaopo.flying.sticker.StickerView;

import java.util.List;

import share.AppConfig;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;
    public final ItemModel stickerItem;

    public StickerClickListener(StickerAdapter adapter, int position, ItemModel stickerItem){
        this.adapter = adapter;
        this.position = position;
        this.stickerItem = stickerItem;
    }

    @Override
    public void onClick(View v) {
        // Tapping the row that is already selected does nothing, so no image is reloaded.
        if (adapter.selectedPosition == position) {
            return;
        }
        List<String> selectedPaths = adapter.selectedPaths;
        int selectedIndex = adapter.selectedIndex;
        // Replaces the entry at selectedIndex in place: with [a,b,c] and selectedIndex 1, tapping
        // an item with path x gives [a,x,c]. remove throws IndexOutOfBoundsException if
        // selectedIndex is out of range, for example when the list is empty.
        selectedPaths.remove(selectedIndex);

        selectedPaths.add(selectedIndex, stickerItem.getImagePath());
        // The cast throws ClassCastException unless the adapter was built with a
        // ChildItemsListener.
        MainEditAvatarActivity.ChildItemsListener listener = (MainEditAvatarActivity.ChildItemsListener) adapter.listener;
        // categories is indexed by currentCategory, and that entry is set to the listener's
        // childItems list.
        listener.activity.categories.get(AppConfig.currentCategory).setChildItemList(listener.childItems);
        int currentCategory = AppConfig.currentCategory;
        // Categories 0, 1, 2, 26, 27, 28, 29 and 30 have their own branches, and any other value
        // loads into layerViews at that index.
        if (currentCategory != 0) {
            if (currentCategory == 1) {
                ImageLoader.loadSizedImage(listener.activity, listener.childItems.get(position).getImage_S_Path(), listener.activity.leftHairUp);
                ImageLoader.loadSizedImage(listener.activity, listener.childItems.get(position).getImagePath(), listener.activity.leftHairDown);
            }
            else if (currentCategory == 2) {
                ImageLoader.loadSizedImage(listener.activity, listener.childItems.get(position).getImagePath(), listener.activity.rightHairDown);
                ImageLoader.loadSizedImage(listener.activity, listener.childItems.get(position).getImage_S_Path(), listener.activity.rightHairUp);
            }
            else if (currentCategory == 26) {
                // Position 0 clears the back StickerView first. Unlike category 30, the image at
                // position 0 is still loaded and handed to BackStickerTarget.
                if (position == 0) {
                    // Remove every sticker from the view
                    StickerView backSticker = listener.activity.stickerView;
                    backSticker.removeAllStickers();
                }
                RequestBuilder<Bitmap> request = Glide.with(listener.activity).asBitmap()
                        .load(AppConfig.baseUrl + listener.childItems.get(position).getImagePath());
                CustomTarget<Bitmap> target = new BackStickerTarget(listener);
                request.into(target);
            }
            else if (currentCategory != 27) {
                if (currentCategory == 28) {
                    // Only the item's over color is used here, and it must parse as a color.
                    listener.activity.mainColorLayout.setBackgroundColor(Color.parseColor(listener.childItems.get(position).getOverColor()));
                }
                else if (currentCategory == 29) {
                    ImageLoader.loadSizedImage(listener.activity, listener.childItems.get(position).getImagePath(), listener.activity.whiteIcon);
                    // MULTIPLY scales the image's color channels by the over color, so white areas
                    // take on that color and black stays black.
                    listener.activity.whiteIcon.setColorFilter(Color.parseColor(listener.childItems.get(position).getOverColor()), PorterDuff.Mode.MULTIPLY);
                }
                else if (currentCategory == 30) {
                    // Position 0 only clears the text StickerView; other positions load their
                    // image into TextStickerTarget.
                    if (position == 0) {
                        // Remove every sticker from the view
                        StickerView stickerView = listener.activity.stickerTextView;
                        stickerView.removeAllStickers();
                    }
                    else {
                        RequestBuilder<Bitmap> request = Glide.with(listener.activity).asBitmap()
                                .load(AppConfig.baseUrl + listener.childItems.get(position).getImagePath());
                        CustomTarget<Bitmap> target = new TextStickerTarget(listener);
                        request.into(target);
                    }
                }
                else {
                    // The layer is cleared before the new load starts, so the old image is not
                    // left showing.
                    listener.activity.layerViews.get(currentCategory).setImageBitmap(null);
                    ImageLoader.loadSizedImage(listener.activity, listener.childItems.get(position).getImagePath(), listener.activity.layerViews.get(AppConfig.currentCategory));
                    // A nonzero tintColor is applied again only for layer 5; a tintColor of 0
                    // leaves the layer untinted.
                    if (AppConfig.tintColor != 0 && AppConfig.currentCategory == 5) {
                        listener.activity.layerViews.get(AppConfig.currentCategory).setColorFilter(AppConfig.tintColor, PorterDuff.Mode.MULTIPLY);
                    }
                }
            }
            else {
                ImageLoader.loadSizedImage(listener.activity, listener.childItems.get(position).getImagePath(), listener.activity.itemIcon1732);
            }
        }
        else {
            // Category 0 loads the activity's profileTexturePath whatever row is tapped; the child
            // list and position are passed to ProfileTextureTarget.
            RequestBuilder<Bitmap> request = Glide.with(listener.activity).asBitmap().load(AppConfig.baseUrl + listener.activity.profileTexturePath);
            CustomTarget<Bitmap> target = new ProfileTextureTarget(listener, listener.childItems, position);
            request.into(target);
        }
        // oldPosition is -1 when nothing was selected. The old row, the new row and then the whole
        // list are marked changed, so every row rebinds and gets its background runnable posted
        // again.
        int oldPosition = adapter.selectedPosition;
        adapter.notifyItemChanged(oldPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(oldPosition);
        adapter.notifyItemChanged(position);
        adapter.notifyDataSetChanged();
    }

}
