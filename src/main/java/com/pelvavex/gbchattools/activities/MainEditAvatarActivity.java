/*
 * Runs an avatar editor screen that stacks layer images in fixed ImageViews and lets the user
 * change them by category, colour and random shuffle. onCreate reads the preset number from the
 * intent extra "CARTOONPOS", loads that preset's base and default layer images through
 * ImageLoader, and wires three RecyclerViews: category tabs, an item grid for the shown category,
 * and colour swatches. A tapped tab's position becomes AppConfig.selectedLayer, and applyTint uses
 * that number to pick the view to tint, so tab order and the layerViews order must line up. State
 * is shared through static AppConfig fields (selectedLayer, selectedColor, currentCategory) and
 * the colorPanelVisible flag, which every path that hides the swatch list resets. The photo and
 * back actions go through CustomAdsManager calls, and saveBitmap writes a PNG into a folder under
 * the public Downloads directory.
 */
package com.pelvavex.gbchattools.activities;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DeferredActionRunner;
import app.ui2.ColorSelectAdapter;
import app.ui2.StickerAdapter;
import app.ui2.TabAdapter;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.ImageLoader;
import com.pelvavex.gbchattools.model.ItemModel;
import com.pelvavex.gbchattools.model.ParentItemModel;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

import share.AppConfig;

public class MainEditAvatarActivity extends AppCompatActivity {
    public TextView confirmText;
    /**
     * The hair uses down/up view pairs: the shuffle fills the down view from getImagePath and the
     * up view from getImage_S_Path, and only the up views are ever tinted.
     */
    public ImageView backButton, unifiedButton, controlButton, colorButton, shuffleButton, itemIcon1704, itemIcon1705, itemIcon1706, itemIcon1707, itemIcon1708, itemIcon1709, itemIcon1710, itemIcon1711, itemIcon1712, itemIcon1713, itemIcon1716, itemIcon1717, itemIcon1718, itemIcon1719, itemIcon1720, itemIcon1721, itemIcon1722, itemIcon1723, itemIcon1724, itemIcon1725, itemIcon1726, itemIcon1727, itemIcon1728, itemIcon1731, itemIcon1732, itemIcon1733, whiteIcon, profileIcon, leftHairDown, leftHairUp, rightHairDown, rightHairUp;
    public EditText textInput;
    public StickerView stickerView, stickerTextView;
    public RecyclerView childRecycler, parentRecycler, colorRecycler;
    public RelativeLayout profileLayout, mainColorLayout, photoButtonLayout;
    public LinearLayout stickerTextContainer, stickerContainer;
    /**
     * Preset number from the "CARTOONPOS" extra. It selects the category list and default images
     * in onCreate and filters items by getCartoontype in loadCategory and the shuffle.
     */
    public String cartoonPos;
    /**
     * Colour value that applyTint treats as "remove the filter" rather than a multiply colour.
     */
    public static final int NO_TINT = 0;
    /**
     * Replaced in onCreate by a reference to one of the AppConfig category lists, so it is the
     * same list object AppConfig holds and is not a copy. A tab's index in it is also its layer
     * number.
     */
    public ArrayList<ParentItemModel> categories = new ArrayList<>();
    /**
     * Indexed by layer number (equal to tab position): 0 is the profile image, 1 and 2 are null
     * because applyTint handles those layers through the hair views, and 3 to 30 follow the item
     * views in declaration order.
     */
    public ArrayList<ImageView> layerViews;
    /**
     * Default image paths of the chosen preset: eight entries, in the same order in every preset.
     * They are handed to each StickerAdapter that loadCategory builds.
     */
    public final ArrayList<String> texturePaths = new ArrayList<>();

    /**
     * Swatch colours in the order ColorSelectAdapter shows them: one transparent entry first, then
     * eleven opaque colours.
     */
    public final String[] colorHexes = {"#00000000", "#261F21", "#C23F2B", "#C29B29", "#8FC428", "#34C32A", "#29C37B", "#C22A6F", "#BA2AC4", "#5D2AC3", "#2B51C5", "#29ADC3"};
    /**
     * Path of the preset's base image, set alongside the loadProfileImage call in each preset
     * branch.
     */
    public String profileTexturePath;
    /**
     * Inverted meaning: true means the swatch list is hidden and the next colour-button tap shows
     * it. Every place that hides colorRecycler sets it back to true so the toggle stays in step.
     */
    public boolean colorPanelVisible = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared after super.onCreate has already consumed it, so nothing later in this method
        // reads saved values.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        setContentView(R.layout.activity_main_edit_avatar);
        // Both imageBaseUrl and baseUrl get the resource value through the chained assignment, and
        // only when no base URL has been set yet.
        if (AppConfig.imageBaseUrl.isEmpty()) {
            AppConfig.imageBaseUrl = AppConfig.baseUrl = getString(R.string.avatar_texture_base_url);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.cartoonPos = extras.getString("CARTOONPOS");
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        this.leftHairDown = findViewById(R.id.i1702_down);
        this.leftHairUp = findViewById(R.id.i1702_up);
        this.rightHairDown = findViewById(R.id.i1703_down);
        this.rightHairUp = findViewById(R.id.i1703_up);
        this.profileIcon = findViewById(R.id.ic_1701);
        this.colorButton = findViewById(R.id.edit_btn_color);
        this.controlButton = findViewById(R.id.edit_btn_control);
        this.shuffleButton = findViewById(R.id.ic_shuffle);
        this.profileLayout = findViewById(R.id.ic_profile_ly);
        this.mainColorLayout = findViewById(R.id.ic_main_color);
        RelativeLayout colorLayout = findViewById(R.id.ic_ly_Color);
        this.stickerView = findViewById(R.id.sticker_view);
        this.stickerTextView = findViewById(R.id.sticker_text);
        this.unifiedButton = findViewById(R.id.edit_btn_unified);
        this.backButton = findViewById(R.id.edit_btn_back);
        this.photoButtonLayout = findViewById(R.id.edit_btn_photo);
        RelativeLayout textStickerLayout = findViewById(R.id.ic_edittext_sticker);
        this.textInput = findViewById(R.id.ic_edittext);
        this.confirmText = findViewById(R.id.ic_text_ok);
        this.stickerTextContainer = findViewById(R.id.StickerTextLayout);
        this.stickerContainer = findViewById(R.id.stickerLayout);
        this.itemIcon1704 = findViewById(R.id.ic_1704);
        this.itemIcon1705 = findViewById(R.id.ic_1705);
        this.itemIcon1706 = findViewById(R.id.ic_1706);
        this.itemIcon1707 = findViewById(R.id.ic_1707);
        this.itemIcon1708 = findViewById(R.id.ic_1708);
        this.itemIcon1709 = findViewById(R.id.ic_1709);
        this.itemIcon1710 = findViewById(R.id.ic_1710);
        this.itemIcon1711 = findViewById(R.id.ic_1711);
        this.itemIcon1712 = findViewById(R.id.ic_1712);
        this.itemIcon1713 = findViewById(R.id.ic_1713);
        this.itemIcon1716 = findViewById(R.id.ic_1716);
        this.itemIcon1717 = findViewById(R.id.ic_1717);
        this.itemIcon1718 = findViewById(R.id.ic_1718);
        this.itemIcon1719 = findViewById(R.id.ic_1719);
        this.itemIcon1720 = findViewById(R.id.ic_1720);
        this.itemIcon1721 = findViewById(R.id.ic_1721);
        this.itemIcon1722 = findViewById(R.id.ic_1722);
        this.itemIcon1723 = findViewById(R.id.ic_1723);
        this.itemIcon1724 = findViewById(R.id.ic_1724);
        this.itemIcon1725 = findViewById(R.id.ic_1725);
        this.itemIcon1726 = findViewById(R.id.ic_1726);
        this.itemIcon1727 = findViewById(R.id.ic_1727);
        this.itemIcon1728 = findViewById(R.id.ic_1728);
        this.itemIcon1731 = findViewById(R.id.ic_1731);
        this.itemIcon1732 = findViewById(R.id.ic_1732);
        this.itemIcon1733 = findViewById(R.id.ic_1733);
        this.whiteIcon = findViewById(R.id.ic_white_le);
        this.colorRecycler = findViewById(R.id.rv_colorview);
        this.childRecycler = findViewById(R.id.child_recyclerview);
        this.parentRecycler = findViewById(R.id.perentrecyclerview);
        // Hides only the item grid. loadCategory swaps the grid's adapter but does not change its
        // visibility.
        this.controlButton.setOnClickListener(v -> childRecycler.setVisibility(View.GONE));
        // Toggles the swatch list. Starting from true, the first tap shows it and sets the flag to
        // false, and the second tap hides it again.
        this.colorButton.setOnClickListener(v -> {
            if (colorPanelVisible) {
                colorRecycler.setVisibility(View.VISIBLE);
                colorPanelVisible = false;
            } else {
                colorRecycler.setVisibility(View.GONE);
                colorPanelVisible = true;
            }
        });
        // Built before the preset loads and before applyTint(0) at the end of onCreate, which may
        // index into it.
        this.layerViews = new ArrayList<>();
        this.layerViews.add(this.profileIcon);
        // Placeholders keep item views at their layer numbers. For example, layer 9 (the tenth
        // tab) maps to itemIcon1710 at index 9, the view the shuffle fills from categories.get(9).
        this.layerViews.add(null);
        this.layerViews.add(null);
        this.layerViews.add(this.itemIcon1704);
        this.layerViews.add(this.itemIcon1705);
        this.layerViews.add(this.itemIcon1706);
        this.layerViews.add(this.itemIcon1707);
        this.layerViews.add(this.itemIcon1708);
        this.layerViews.add(this.itemIcon1709);
        this.layerViews.add(this.itemIcon1710);
        this.layerViews.add(this.itemIcon1711);
        this.layerViews.add(this.itemIcon1712);
        this.layerViews.add(this.itemIcon1713);
        this.layerViews.add(this.itemIcon1716);
        this.layerViews.add(this.itemIcon1717);
        this.layerViews.add(this.itemIcon1718);
        this.layerViews.add(this.itemIcon1719);
        this.layerViews.add(this.itemIcon1720);
        this.layerViews.add(this.itemIcon1721);
        this.layerViews.add(this.itemIcon1722);
        this.layerViews.add(this.itemIcon1723);
        this.layerViews.add(this.itemIcon1724);
        this.layerViews.add(this.itemIcon1725);
        this.layerViews.add(this.itemIcon1726);
        this.layerViews.add(this.itemIcon1727);
        this.layerViews.add(this.itemIcon1728);
        this.layerViews.add(this.itemIcon1731);
        this.layerViews.add(this.itemIcon1732);
        this.layerViews.add(this.itemIcon1733);
        this.layerViews.add(this.whiteIcon);
        // Index 30 points at the same view as index 28, so a tint on either layer lands on
        // itemIcon1733.
        this.layerViews.add(this.itemIcon1733);
        // cartoonPos must be one of "1" to "4": with any other value categories stays empty and
        // the categories.get(0) call at the end of onCreate throws.
        if (this.cartoonPos.equals("1")) {
            this.categories = AppConfig.categoriesType1;
            this.profileTexturePath = "Texture2D/1701/1701101.webp";
            // Only the base image is loaded together with profileLayout; every other layer goes
            // through loadSizedImage into its own view.
            ImageLoader.loadProfileImage(this, "Texture2D/1701/1701101.webp", this.profileIcon, this.profileLayout);
            ImageLoader.loadSizedImage(this, "Texture2D/1702/1702107down.webp", this.leftHairDown);
            ImageLoader.loadSizedImage(this, "Texture2D/1703/1703107down.webp", this.rightHairDown);
            ImageLoader.loadSizedImage(this, "Texture2D/1702/1702107up.webp", this.leftHairUp);
            ImageLoader.loadSizedImage(this, "Texture2D/1703/1703107up.webp", this.rightHairUp);
            ImageLoader.loadSizedImage(this, "Texture2D/1717/1717101.webp", this.itemIcon1717);
            ImageLoader.loadSizedImage(this, "Texture2D/1710/1710106.webp", this.itemIcon1710);
            ImageLoader.loadSizedImage(this, "Texture2D/1708/1708106.webp", this.itemIcon1708);
            ImageLoader.loadSizedImage(this, "Texture2D/1707/1707109.webp", this.itemIcon1707);
            ImageLoader.loadSizedImage(this, "Texture2D/1706/1706103.webp", this.itemIcon1706);
            ImageLoader.loadSizedImage(this, "Texture2D/1713/1713103.webp", this.itemIcon1713);

            // Only the down hair images and the six default items are recorded here, not the up
            // hair images or the base image, in the order left hair, right hair, 1717, 1710, 1708,
            // 1707, 1706, 1713.
            texturePaths.add("Texture2D/1702/1702107down.webp");
            texturePaths.add("Texture2D/1703/1703107down.webp");
            texturePaths.add("Texture2D/1717/1717101.webp");
            texturePaths.add("Texture2D/1710/1710106.webp");
            texturePaths.add("Texture2D/1708/1708106.webp");
            texturePaths.add("Texture2D/1707/1707109.webp");
            texturePaths.add("Texture2D/1706/1706103.webp");
            texturePaths.add("Texture2D/1713/1713103.webp");

        } else if (this.cartoonPos.equals("2")) {
            // Each preset branch loads the same set of views as preset 1; only the file numbers
            // and the category list differ.
            this.categories = AppConfig.categoriesType2;
            this.profileTexturePath = "Texture2D/1701/1701201.webp";
            ImageLoader.loadProfileImage(this, "Texture2D/1701/1701201.webp", this.profileIcon, this.profileLayout);
            ImageLoader.loadSizedImage(this, "Texture2D/1702/1702201down.webp", this.leftHairDown);
            ImageLoader.loadSizedImage(this, "Texture2D/1702/1702201up.webp", this.leftHairUp);
            ImageLoader.loadSizedImage(this, "Texture2D/1703/1703201down.webp", this.rightHairDown);
            ImageLoader.loadSizedImage(this, "Texture2D/1703/1703201up.webp", this.rightHairUp);
            ImageLoader.loadSizedImage(this, "Texture2D/1717/1717205.webp", this.itemIcon1717);
            ImageLoader.loadSizedImage(this, "Texture2D/1710/1710205.webp", this.itemIcon1710);
            ImageLoader.loadSizedImage(this, "Texture2D/1708/1708202.webp", this.itemIcon1708);
            ImageLoader.loadSizedImage(this, "Texture2D/1707/1707202.webp", this.itemIcon1707);
            ImageLoader.loadSizedImage(this, "Texture2D/1706/1706204.webp", this.itemIcon1706);
            ImageLoader.loadSizedImage(this, "Texture2D/1713/1713201.webp", this.itemIcon1713);

            texturePaths.add("Texture2D/1702/1702201down.webp");
            texturePaths.add("Texture2D/1703/1703201down.webp");
            texturePaths.add("Texture2D/1717/1717205.webp");
            texturePaths.add("Texture2D/1710/1710205.webp");
            texturePaths.add("Texture2D/1708/1708202.webp");
            texturePaths.add("Texture2D/1707/1707202.webp");
            texturePaths.add("Texture2D/1706/1706204.webp");
            texturePaths.add("Texture2D/1713/1713201.webp");

        } else if (this.cartoonPos.equals("3")) {
            this.categories = AppConfig.categoriesType3;
            this.profileTexturePath = "Texture2D/1701/1701301.webp";
            ImageLoader.loadProfileImage(this, "Texture2D/1701/1701301.webp", this.profileIcon, this.profileLayout);
            ImageLoader.loadSizedImage(this, "Texture2D/1702/1702301down.webp", this.leftHairDown);
            ImageLoader.loadSizedImage(this, "Texture2D/1702/1702301up.webp", this.leftHairUp);
            ImageLoader.loadSizedImage(this, "Texture2D/1703/1703301down.webp", this.rightHairDown);
            ImageLoader.loadSizedImage(this, "Texture2D/1703/1703301up.webp", this.rightHairUp);
            ImageLoader.loadSizedImage(this, "Texture2D/1717/1717308.webp", this.itemIcon1717);
            ImageLoader.loadSizedImage(this, "Texture2D/1710/1710312.webp", this.itemIcon1710);
            ImageLoader.loadSizedImage(this, "Texture2D/1708/1708306.webp", this.itemIcon1708);
            ImageLoader.loadSizedImage(this, "Texture2D/1707/1707309.webp", this.itemIcon1707);
            ImageLoader.loadSizedImage(this, "Texture2D/1706/1706302.webp", this.itemIcon1706);
            ImageLoader.loadSizedImage(this, "Texture2D/1713/1713304.webp", this.itemIcon1713);

            texturePaths.add("Texture2D/1702/1702301down.webp");
            texturePaths.add("Texture2D/1703/1703301down.webp");
            texturePaths.add("Texture2D/1717/1717308.webp");
            texturePaths.add("Texture2D/1710/1710312.webp");
            texturePaths.add("Texture2D/1708/1708306.webp");
            texturePaths.add("Texture2D/1707/1707309.webp");
            texturePaths.add("Texture2D/1706/1706302.webp");
            texturePaths.add("Texture2D/1713/1713304.webp");


        } else if (this.cartoonPos.equals("4")) {
            this.categories = AppConfig.categoriesType4;
            this.profileTexturePath = "Texture2D/1701/1701401.webp";
            ImageLoader.loadProfileImage(this, "Texture2D/1701/1701401.webp", this.profileIcon, this.profileLayout);
            ImageLoader.loadSizedImage(this, "Texture2D/1702/1702407down.webp", this.leftHairDown);
            ImageLoader.loadSizedImage(this, "Texture2D/1702/1702407up.webp", this.leftHairUp);
            ImageLoader.loadSizedImage(this, "Texture2D/1703/1703407down.webp", this.rightHairDown);
            ImageLoader.loadSizedImage(this, "Texture2D/1703/1703407up.webp", this.rightHairUp);

            ImageLoader.loadSizedImage(this, "Texture2D/1717/1717420.webp", this.itemIcon1717);
            ImageLoader.loadSizedImage(this, "Texture2D/1710/1710416.webp", this.itemIcon1710);
            ImageLoader.loadSizedImage(this, "Texture2D/1708/1708408.webp", this.itemIcon1708);
            ImageLoader.loadSizedImage(this, "Texture2D/1707/1707402.webp", this.itemIcon1707);
            ImageLoader.loadSizedImage(this, "Texture2D/1706/1706403.webp", this.itemIcon1706);
            ImageLoader.loadSizedImage(this, "Texture2D/1713/1713405.webp", this.itemIcon1713);


            texturePaths.add("Texture2D/1702/1702407down.webp");
            texturePaths.add("Texture2D/1703/1703407down.webp");
            texturePaths.add("Texture2D/1717/1717420.webp");
            texturePaths.add("Texture2D/1710/1710416.webp");
            texturePaths.add("Texture2D/1708/1708408.webp");
            texturePaths.add("Texture2D/1707/1707402.webp");
            texturePaths.add("Texture2D/1706/1706403.webp");
            texturePaths.add("Texture2D/1713/1713405.webp");
        }
        // The category tabs scroll sideways and the color list up and down; the item grid uses
        // five columns.
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.parentRecycler.setLayoutManager(categoryLayoutManager);
        GridLayoutManager itemLayoutManager = new GridLayoutManager(this, 5);
        this.childRecycler.setLayoutManager(itemLayoutManager);
        // Turned off so the grid does not take part in nested scrolling with an enclosing
        // scrolling parent.
        this.childRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.colorRecycler.setLayoutManager(colorLayoutManager);
        // The colour adapter receives colorHexes and this listener. AppConfig.selectedColor is
        // read later by the unified button.
        ColorListener colorSelectListener = new ColorListener(this);
        ColorSelectAdapter colorSelectAdapter = new ColorSelectAdapter(this, this.colorHexes, colorSelectListener);
        this.colorRecycler.setAdapter(colorSelectAdapter);
        // The tab adapter gets the preset's category list, so tab positions match indexes in
        // categories.
        CategoryListener tabListener = new CategoryListener(this);
        TabAdapter tabAdapter = new TabAdapter(this, this.categories, tabListener);
        this.parentRecycler.setAdapter(tabAdapter);
        this.backButton.setOnClickListener(v -> onBackPressed());
        // Hides the swatch list first, then shows the interstitial only if requestReadPermissions
        // returns true; otherwise onRequestPermissionsResult continues the flow.
        this.photoButtonLayout.setOnClickListener(v -> {
            colorRecycler.setVisibility(View.GONE);
            colorPanelVisible = true;

            if (PermissionHelper.requestReadPermissions(this)) {
                CustomAdsManager.AdLoader.showIconInterstitial(this, new DeferredActionRunner(0, this));
            }

        });
        // Applies the current AppConfig.selectedColor to five views together (layers 9 to 13 in
        // layerViews), independent of the selected layer. A colour of 0 clears their filters
        // instead.
        this.unifiedButton.setOnClickListener(v -> {
            if (AppConfig.selectedColor == 0) {
                this.itemIcon1710.setColorFilter(null);
                this.itemIcon1711.setColorFilter(null);
                this.itemIcon1712.setColorFilter(null);
                this.itemIcon1713.setColorFilter(null);
                this.itemIcon1716.setColorFilter(null);
            } else {
                this.itemIcon1710.setColorFilter(AppConfig.selectedColor, PorterDuff.Mode.MULTIPLY);
                this.itemIcon1711.setColorFilter(AppConfig.selectedColor, PorterDuff.Mode.MULTIPLY);
                this.itemIcon1712.setColorFilter(AppConfig.selectedColor, PorterDuff.Mode.MULTIPLY);
                this.itemIcon1713.setColorFilter(AppConfig.selectedColor, PorterDuff.Mode.MULTIPLY);
                this.itemIcon1716.setColorFilter(AppConfig.selectedColor, PorterDuff.Mode.MULTIPLY);
            }
        });
        // Each list keeps only items whose type equals cartoonPos, unlike loadCategory, which also
        // admits type "5", so the shuffle never picks shared items. The category indexes match
        // layerViews, for example 14 for itemIcon1717.
        this.shuffleButton.setOnClickListener(v -> {
            ArrayList<ItemModel> leftHairItems = new ArrayList<>();
            for (ItemModel item : categories.get(1).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    leftHairItems.add(item);
                }
            }
            ArrayList<ItemModel> rightHairItems = new ArrayList<>();
            for (ItemModel item : categories.get(2).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    rightHairItems.add(item);
                }
            }
            ArrayList<ItemModel> items1717 = new ArrayList<>();
            for (ItemModel item : categories.get(14).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    items1717.add(item);
                }
            }
            ArrayList<ItemModel> items1710 = new ArrayList<>();
            for (ItemModel item : categories.get(9).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    items1710.add(item);
                }
            }
            ArrayList<ItemModel> items1726 = new ArrayList<>();
            for (ItemModel item : categories.get(23).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    items1726.add(item);
                }
            }
            ArrayList<ItemModel> items1727 = new ArrayList<>();
            for (ItemModel item : categories.get(24).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    items1727.add(item);
                }
            }
            ArrayList<ItemModel> items1723 = new ArrayList<>();
            for (ItemModel item : categories.get(20).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    items1723.add(item);
                }
            }
            ArrayList<ItemModel> items1722 = new ArrayList<>();
            for (ItemModel item : categories.get(19).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    items1722.add(item);
                }
            }
            ArrayList<ItemModel> items1721 = new ArrayList<>();
            for (ItemModel item : categories.get(18).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    items1721.add(item);
                }
            }
            ArrayList<ItemModel> items1720 = new ArrayList<>();
            for (ItemModel item : categories.get(17).getChildItemList()) {
                if (item.getCartoontype().equals(this.cartoonPos)) {
                    items1720.add(item);
                }
            }
            // Each list is shuffled on its own, so the picks for different layers are made
            // independently.
            Collections.shuffle(leftHairItems, new Random(System.currentTimeMillis()));
            Collections.shuffle(rightHairItems, new Random(System.currentTimeMillis()));
            Collections.shuffle(items1717, new Random(System.currentTimeMillis()));
            Collections.shuffle(items1710, new Random(System.currentTimeMillis()));
            Collections.shuffle(items1726, new Random(System.currentTimeMillis()));
            Collections.shuffle(items1727, new Random(System.currentTimeMillis()));
            Collections.shuffle(items1723, new Random(System.currentTimeMillis()));
            Collections.shuffle(items1722, new Random(System.currentTimeMillis()));
            Collections.shuffle(items1721, new Random(System.currentTimeMillis()));
            Collections.shuffle(items1720, new Random(System.currentTimeMillis()));
            // Hidden like every other action that changes the avatar, with the flag reset to keep
            // the colour toggle consistent.
            this.colorRecycler.setVisibility(View.GONE);
            this.colorPanelVisible = true;
            // The left hair takes both images from the same item, index 0, so its down and up
            // halves always match; the right hair does the same with index 1.
            ImageLoader.loadSizedImage(this, leftHairItems.get(0).getImagePath(), this.leftHairDown);
            ImageLoader.loadSizedImage(this, leftHairItems.get(0).getImage_S_Path(), this.leftHairUp);
            ImageLoader.loadSizedImage(this, rightHairItems.get(1).getImagePath(), this.rightHairDown);
            ImageLoader.loadSizedImage(this, rightHairItems.get(1).getImage_S_Path(), this.rightHairUp);
            // Each get needs the filtered list to be larger than its fixed index. For example,
            // items1717 must hold at least 15 items of this preset for get(14).
            ImageLoader.loadSizedImage(this, items1710.get(9).getImagePath(), this.itemIcon1710);
            ImageLoader.loadSizedImage(this, items1717.get(14).getImagePath(), this.itemIcon1717);
            ImageLoader.loadSizedImage(this, items1726.get(8).getImagePath(), this.itemIcon1726);
            ImageLoader.loadSizedImage(this, items1727.get(7).getImagePath(), this.itemIcon1727);
            ImageLoader.loadSizedImage(this, items1723.get(8).getImagePath(), this.itemIcon1723);
            ImageLoader.loadSizedImage(this, items1722.get(6).getImagePath(), this.itemIcon1722);
            ImageLoader.loadSizedImage(this, items1721.get(8).getImagePath(), this.itemIcon1721);
            ImageLoader.loadSizedImage(this, items1720.get(5).getImagePath(), this.itemIcon1720);
        });
        // The screen opens on the first category, showing its first item as the adapter default.
        AppConfig.currentCategory = 0;
        loadCategory(this.categories.get(0), 0);
        // AppConfig.selectedLayer is not reset here, so this clears the tint on whatever layer
        // AppConfig still holds; when that is 0, nothing changes.
        applyTint(0);
    }


    /**
     * Only request code 1002 continues to the interstitial, and grantResults is not consulted, so
     * the same path runs whether or not access was granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1002) {
            CustomAdsManager.AdLoader.showIconInterstitial(this, new DeferredActionRunner(0, this));
        }
    }

    /**
     * Returns the absolute path of the written PNG, or an empty string if any step throws, so
     * callers must treat "" as failure. The folder's leading dot hides it from listings that skip
     * dot-files.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/.Vlinder/");
        // The result of mkdirs is not checked; if the folder cannot be created, opening the stream
        // fails and the method returns "".
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // "HH" is the 24-hour clock, so the morning and the afternoon give different names. Two
        // saves within one second share a name, and the later one overwrites the earlier.
        String imageName = new SimpleDateFormat("MMddyyyyHHmmss", Locale.US).format(Calendar.getInstance().getTime()) + ".png";
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/.Vlinder/" + imageName);
        try {
            OutputStream fos = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            return imageFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a fresh listener and adapter on every call, so the grid always reflects only the
     * category passed in. defaultChildPosition is handed to the adapter, and both callers shown
     * here pass 0.
     */
    public final void loadCategory(ParentItemModel category, int defaultChildPosition) {
        // Switching category always hides the swatch list, so a colour picked next is meant for
        // the new layer.
        colorRecycler.setVisibility(View.GONE);
        colorPanelVisible = true;
        ArrayList<ItemModel> shownItems = new ArrayList<>();
        for (ItemModel item : category.getChildItemList()) {
            // Type "5" items pass the filter for every preset, so they appear in all four avatars'
            // grids next to the preset's own items.
            if (item.getCartoontype().equals(this.cartoonPos) || item.getCartoontype().equals("5")) {
                shownItems.add(item);
            }
        }
        // The colour and unified buttons appear only for categories flagged as colourable, so
        // tints can be chosen only there.
        if (category.isColor()) {
            colorButton.setVisibility(View.VISIBLE);
            unifiedButton.setVisibility(View.VISIBLE);
        } else {
            colorButton.setVisibility(View.GONE);
            unifiedButton.setVisibility(View.GONE);
        }
        ChildItemsListener stickerListener = new ChildItemsListener(this, shownItems);
        StickerAdapter stickerAdapter = new StickerAdapter(this, shownItems, defaultChildPosition, categories, texturePaths, stickerListener);
        childRecycler.setAdapter(stickerAdapter);
    }

    @Override
    public final void onBackPressed() {
        // The back action runs only as the callback given to showBackAd, so leaving waits on the
        // ad call. The back button also routes here.
        CustomAdsManager.showBackAd(this, MainEditAvatarActivity.super::onBackPressed);
    }

    /**
     * color is a packed ARGB int, not a hex string. 0 is what "#00000000", the first colorHexes
     * entry, parses to, and it means clearing the tint instead of multiplying by a transparent
     * color. Layers 1 and 2 tint only the "up" hair views. Layer 0 is left untouched, and every
     * other layer is looked up in layerViews by index.
     */
    public final void applyTint(int color) {
        if (AppConfig.selectedLayer == 1) {
            if (color == NO_TINT) {
                leftHairUp.setColorFilter(null);
            } else
                leftHairUp.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        } else if (AppConfig.selectedLayer == 2) {
            if (color == NO_TINT) {
                rightHairUp.setColorFilter(null);
            } else
                rightHairUp.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        } else
        if (AppConfig.selectedLayer != 0) {
            if (color == NO_TINT) {
                layerViews.get(AppConfig.selectedLayer).setColorFilter(null);
            } else
                layerViews.get(AppConfig.selectedLayer).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    /** The category tabs' listener: shows the tapped category, whose layer the items and swatches then change. */
    public static final class CategoryListener implements TabAdapter.TabListener {
        public final MainEditAvatarActivity activity;

        public CategoryListener(MainEditAvatarActivity activity) {
            this.activity = activity;
        }

        /**
         * The tab position is written to both currentCategory and selectedLayer, which is why the
         * tab order must match layerViews. For example, tapping tab 9 later tints itemIcon1710.
         * The grid then reopens at child position 0.
         */
        public void onCategorySelected(ParentItemModel category, int position) {
            AppConfig.currentCategory = position;
            AppConfig.selectedLayer = position;
            activity.loadCategory(category, 0);
        }
    }

    /** The item grid's listener: the activity and the items of the category shown. */
    public static final class ChildItemsListener implements StickerAdapter.StickerListener {
        public final MainEditAvatarActivity activity;
        /**
         * The filtered item list of the category shown, the same list object loadCategory hands to
         * the StickerAdapter.
         */
        public final ArrayList<ItemModel> childItems;

        public ChildItemsListener(MainEditAvatarActivity activity, ArrayList<ItemModel> childItems) {
            this.activity = activity;
            this.childItems = childItems;
        }
    }

    /** The colour swatches' listener. */
    public static final class ColorListener implements ColorSelectAdapter.ColorSelectListener {
        /**
         * Holds the activity so a swatch pick can act on it.
         */
        public final MainEditAvatarActivity activity;

        public ColorListener(MainEditAvatarActivity activity) {
            this.activity = activity;
        }
    }
}
