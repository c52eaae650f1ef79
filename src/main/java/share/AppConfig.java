package share;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.pelvavex.gbchattools.model.ItemModel;
import com.pelvavex.gbchattools.model.MediaFileModel;
import com.pelvavex.gbchattools.model.ParentItemModel;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's shared settings and state, one group of members per part of the app.
 */
public final class AppConfig {

    // ---- Statuses: WhatsApp's status folder, the statuses on screen, the save folder ----

    /** WhatsApp's status folder (Android/media, WhatsApp 2.21+). */
    public static final File statusDir = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    /** The older status folder, read when statusDir does not exist. */
    public static final File fallbackStatusDir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    /** True once a status folder has been picked (tree mode), or when the picked tree is empty. */
    public static boolean introShown;

    /** The statuses of the grid, handed to the viewer (ViewStatusActivity) with the tapped position. */
    public static List<MediaFileModel> statuses = new ArrayList<>();

    /**
     * From Android 11 the status folder is reached through the storage access framework: a tree
     * picked once by the user, whose items are DocumentFiles. Before that it is read as files.
     */
    public static boolean usesTreeUri() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** Where a downloaded status is saved: Pictures/StatusGallery/WhatsUppStatusSaver/title. */
    public static File getSaveFile(String title) {
        return new File(WhatsAppShareUtils.statusSaveDir, title);
    }

    /**
     * Copies a document (a status of the picked tree) into a file. A failure is logged, leaves no
     * part copy and gives false.
     */
    public static boolean copyDocumentFile(Context context, DocumentFile documentFile, File destination) {
        try (InputStream in = context.getContentResolver().openInputStream(documentFile.getUri())) {
            FileUtils.copyInputStreamToFile(in, destination);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            destination.delete();
            return false;
        }
    }

    // ---- Avatar maker (MainEditAvatarActivity): the texture host, the catalogue, the shared choices ----

    /** The texture host (the setting R.string.avatar_texture_base_url): layer textures and item icons. */
    public static String imageBaseUrl = "";
    public static String baseUrl = "";

    /** The swatch colour chosen last, the layer it tints, the category and tab shown, the kept tint. */
    public static int selectedColor, selectedLayer, currentCategory, tintColor, selectedTab;

    /**
     * One category per layer of the avatar, by index: 0 skin, 1 and 2 the hair halves, 3..25 the parts
     * on layers 1704..1713 and 1716..1728, 26 back stickers, 27 layer 1732, 28 background colour, 29
     * the white layer, 30 text stickers. AVATAR_LAYERS gives each its texture folder (0: none).
     */
    private static final int[] AVATAR_LAYERS = {1701, 1702, 1703, 1704, 1705, 1706, 1707, 1708, 1709, 1710,
            1711, 1712, 1713, 1716, 1717, 1718, 1719, 1720, 1721, 1722, 1723, 1724, 1725, 1726, 1727, 1728,
            1731, 1732, 0, 1729, 1730};
    private static final String[] AVATAR_COLORS = {"#F1C27D", "#E0AC69", "#C68642", "#8D5524"};

    public static final ArrayList<ParentItemModel> categoriesType1 = avatarCategories("1");
    public static final ArrayList<ParentItemModel> categoriesType2 = avatarCategories("2");
    public static final ArrayList<ParentItemModel> categoriesType3 = avatarCategories("3");
    public static final ArrayList<ParentItemModel> categoriesType4 = avatarCategories("4");

    /**
     * The catalogue of one cartoon set: every category with its items, the shared textures
     * Texture2D/<layer>/<layer>5NN.webp (hair: NNdown / NNup) and their icons Icon/<layer>/<layer>5NN.png.
     * Categories 0, 28 and 29 carry colours.
     * The shuffle reads fixed positions, so its categories hold more items.
     */
    private static ArrayList<ParentItemModel> avatarCategories(String type) {
        int[] tabIcons = {R.drawable.ic_avatar_tab_0, R.drawable.ic_avatar_tab_1, R.drawable.ic_avatar_tab_2,
                R.drawable.ic_avatar_tab_3, R.drawable.ic_avatar_tab_4, R.drawable.ic_avatar_tab_5,
                R.drawable.ic_avatar_tab_6, R.drawable.ic_avatar_tab_7, R.drawable.ic_avatar_tab_8,
                R.drawable.ic_avatar_tab_9, R.drawable.ic_avatar_tab_10, R.drawable.ic_avatar_tab_11,
                R.drawable.ic_avatar_tab_12, R.drawable.ic_avatar_tab_13, R.drawable.ic_avatar_tab_14,
                R.drawable.ic_avatar_tab_15, R.drawable.ic_avatar_tab_16, R.drawable.ic_avatar_tab_17,
                R.drawable.ic_avatar_tab_18, R.drawable.ic_avatar_tab_19, R.drawable.ic_avatar_tab_20,
                R.drawable.ic_avatar_tab_21, R.drawable.ic_avatar_tab_22, R.drawable.ic_avatar_tab_23,
                R.drawable.ic_avatar_tab_24, R.drawable.ic_avatar_tab_25, R.drawable.ic_avatar_tab_26,
                R.drawable.ic_avatar_tab_27, R.drawable.ic_avatar_tab_28, R.drawable.ic_avatar_tab_29,
                R.drawable.ic_avatar_tab_30};
        ArrayList<ParentItemModel> categories = new ArrayList<>();
        for (int c = 0; c < AVATAR_LAYERS.length; c++) {
            int count = c == 9 ? 10 : c == 14 ? 15 : c == 17 ? 6 : c == 18 || c == 20 || c == 23 ? 9 : c == 19 ? 7 : c == 24 ? 8 : c == 0 || c == 28 ? 4 : 3;
            String folder = "Texture2D/" + AVATAR_LAYERS[c] + "/" + AVATAR_LAYERS[c];
            String icons = "Icon/" + AVATAR_LAYERS[c] + "/" + AVATAR_LAYERS[c];
            List<ItemModel> items = new ArrayList<>();
            for (int k = 1; k <= count; k++) {
                String texture = folder + String.format(Locale.US, "5%02d", k);
                String color = c == 0 || c == 28 || c == 29 ? AVATAR_COLORS[k - 1] : "";
                String image = c == 1 || c == 2 ? texture + "down.webp" : texture + ".webp";
                String icon = c == 0 ? icons + "501.png" : c == 28 ? "color_radio mask.png" : icons + String.format(Locale.US, "5%02d.png", k);
                items.add(new ItemModel(icon, color, c == 0 || c == 28 ? "" : image, texture + "up.webp",
                        false, false, false, String.valueOf(c), type));
            }
            boolean colored = c == 1 || c == 2 || c == 5 || (c >= 9 && c <= 13);
            categories.add(new ParentItemModel(true, tabIcons[c], colored, c == 26 || c == 30, items));
        }
        return categories;
    }

    // ---- Home menu tools: which entry opened the tool screen ----

    /**
     * The host's isFrom, set by TemplateFragment's constructor: 2 = the templates tool from Home
     * (banner shown, no quick-reply list to refresh), 8 = picking a template for the chat tab (a tap
     * returns the text, the row menu is hidden).
     */
    public static int mode;
}
