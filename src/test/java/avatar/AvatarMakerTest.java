/*
 * Runs the avatar maker, the avatar list and the filter screen against a local image server that
 * serves files from stubs/webstub/avatar/. Native graphics are on so that real bitmaps are decoded
 * and compared pixel for pixel. The server starts once per class, and before each test its address
 * replaces AppConfig.baseUrl and imageBaseUrl and the avatar folder is emptied so file counts
 * start at zero. Asynchronous loads and starts are awaited with Wait.until, and FakeMediaStore
 * answers the media provider's query, call and delete for one file, covering both a file the store
 * knows and one it does not.
 */
package avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.ui.ArchiveAvatarFragment;
import app.ui.FragmentHost;

import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;
import com.pelvavex.gbchattools.activities.MainFilterActivity;
import com.pelvavex.gbchattools.activities.MyAvatarActivity;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import share.AppConfig;
import webstub.ImageWebServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarMakerTest {
    /**
     * Relative path of the served files; served() reads the same files directly, so bitmaps on
     * screen can be compared with their source.
     */
    private static final String HOST = "stubs/webstub/avatar/";
    private static ImageWebServer server;
    private static String url;

    @BeforeClass
    public static void startHost() throws IOException {
        server = new ImageWebServer(new File(HOST));
        url = server.start();
    }

    @AfterClass
    public static void stopHost() throws IOException {
        server.stop();
    }

    @Before
    public void setUp() {
        // Set before each test because these are static fields; image requests built from them
        // then go to the local server.
        AppConfig.imageBaseUrl = AppConfig.baseUrl = url;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // listFiles returns null when the folder does not exist yet, and that case is treated as
        // an empty folder.
        File[] old = MyAvatarActivity.avatarFolder().listFiles();
        for (File file : old == null ? new File[0] : old) file.delete();
    }

    @Test
    public void makerLoadsLayersChangesAndTintsThemAndSavesForTheFilter() throws IOException {
        // The Avatar tab opens the maker behind the ad gate: a style tile on its set, Create on set 3.
        ArchiveAvatarFragment tab = new ArchiveAvatarFragment();
        FragmentHost host = FragmentHost.start();
        host.show(tab);
        tab.getView().findViewById(R.id.avatar_style_2).performClick();
        Wait.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The chosen set arrives as the string extra CARTOONPOS; the wait is needed because the
        // start does not happen within the click.
        assertEquals("2", shadowOf(host).getNextStartedActivity().getStringExtra("CARTOONPOS"));
        tab.getView().findViewById(R.id.avatar_create).performClick();
        Wait.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("3", open.getStringExtra("CARTOONPOS"));
        // The maker is built from the exact intent the tab started, so it receives set 3.
        MainEditAvatarActivity maker = Robolectric.buildActivity(MainEditAvatarActivity.class, open).setup().get();

        // The default layers of set 3 come from the texture host.
        Wait.until(() -> maker.profileIcon.getDrawable() != null && maker.itemIcon1717.getDrawable() != null);
        // sameAs compares size, config and every pixel, so the layer must show the served webp
        // decoded without change.
        assertTrue(shown(maker.profileIcon).sameAs(served("Texture2D/1701/1701301.webp")));
        assertTrue(shown(maker.itemIcon1717).sameAs(served("Texture2D/1717/1717308.webp")));

        // Category 14 (layer 1717), then its third item: that layer shows the item.
        holderAt(maker.parentRecycler, 14).itemView.findViewById(R.id.parent_item_title).performClick();
        // Adapter position 14 is the fifteenth category; its child list then holds 15 items.
        assertEquals(14, AppConfig.currentCategory);
        assertEquals(15, maker.childRecycler.getAdapter().getItemCount());
        // Position 2 is the third item, whose file 1717503.webp the layer must show once it has
        // loaded.
        holderAt(maker.childRecycler, 2).itemView.findViewById(R.id.ic_base_icon).performClick();
        Bitmap item = served("Texture2D/1717/1717503.webp");
        Wait.until(() -> shown(maker.itemIcon1717) != null && shown(maker.itemIcon1717).sameAs(item));

        // A swatch tints the selected layer.
        maker.colorButton.performClick();
        holderAt(maker.colorRecycler, 2).itemView.findViewById(R.id.ic_base_icon).performClick();
        // Swatch position 2 yields a MULTIPLY filter of #C23F2B; PorterDuffColorFilter equality
        // compares colour and mode, so a new instance can be compared.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#C23F2B"), PorterDuff.Mode.MULTIPLY), maker.itemIcon1717.getColorFilter());

        // Shuffle puts random parts of the set on ten layers, layer 1722 among them.
        assertEquals(null, maker.itemIcon1722.getDrawable());
        maker.shuffleButton.performClick();
        Wait.until(() -> maker.itemIcon1722.getDrawable() != null);

        // Save draws the avatar into a PNG of the avatar folder and opens the filter screen on it.
        maker.photoButtonLayout.performClick();
        Wait.until(() -> shadowOf(maker).peekNextStartedActivity() != null);
        Intent filter = shadowOf(maker).getNextStartedActivity();
        assertEquals(MainFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The saved file's path comes back as the string extra "image".
        File png = new File(filter.getStringExtra("image"));
        assertEquals(MyAvatarActivity.avatarFolder(), png.getParentFile());
        // The PNG must equal a fresh drawing of the maker's main layout, pixel for pixel.
        assertTrue(decode(png).sameAs(draw(maker.mainColorLayout)));
        assertTrue(maker.isFinishing());
    }

    @Test
    public void myAvatarsEditsWithAFilterAndDeletesAfterConfirming() throws IOException {
        // An 8 by 8 white PNG is written straight into the folder, so the list starts with exactly
        // one avatar.
        File avatar = new File(MyAvatarActivity.avatarFolder(), "avatar.png");
        avatar.getParentFile().mkdirs();
        Bitmap white = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyAvatarActivity list = Robolectric.buildActivity(MyAvatarActivity.class).setup().get();
        assertEquals(1, list.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.binding.emptyLayout.getVisibility());

        // Edit: the filter screen tints the avatar and saves a tinted copy.
        holderAt(list.binding.recyclerView, 0).itemView.findViewById(R.id.pc).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        // Tapping pc opens a dialog whose ic_edit starts the filter screen on this avatar.
        box.findViewById(R.id.ic_edit).performClick();
        MainFilterActivity filter = Robolectric.buildActivity(MainFilterActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Filter position 3 is applied, and the copy's centre pixel (4, 4) must be exactly
        // filterColors[3].
        holderAt(filter.findViewById(R.id.filter_list), 3).itemView.findViewById(R.id.ic_base_icon).performClick();
        filter.findViewById(R.id.filter_save).performClick();
        Wait.until(filter::isFinishing);
        assertEquals("Saved Files", ShadowToast.getTextOfLatestToast());
        // Copies are told apart from the original by their Filter_ name prefix; one save makes one
        // copy.
        File[] copies = MyAvatarActivity.avatarFolder().listFiles((dir, name) -> name.startsWith("Filter_"));
        assertEquals(1, copies.length);
        assertEquals(Color.parseColor(filter.filterColors[3]), decode(copies[0]).getPixel(4, 4));

        // Delete, after confirming: the system asks to allow it (request 3), then the file goes.
        FakeMediaStore.file = avatar;
        // Registered under the authority "media", so the screen's MediaStore calls reach this
        // provider.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        box.findViewById(R.id.ic_delate).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ic_delate_ok).performClick();
        // deleteUris holds the content URI of row 7, and the file is still present until the
        // system request is answered.
        assertEquals(Uri.parse("content://media/external/images/media/7"), MyAvatarActivity.deleteUris.get(0));
        assertTrue(avatar.exists());
        list.onActivityResult(3, android.app.Activity.RESULT_OK, null);
        assertFalse(avatar.exists());
        assertEquals(1, list.avatars.size());
    }

    @Test
    public void anAvatarTheMediaStoreDoesNotKnowIsDeletedAtOnce() throws IOException {
        File avatar = new File(MyAvatarActivity.avatarFolder(), "unscanned.png");
        avatar.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The provider knows only other.png, so its query finds no row for this avatar.
        FakeMediaStore.file = new File(avatar.getParentFile(), "other.png");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        MyAvatarActivity list = Robolectric.buildActivity(MyAvatarActivity.class).setup().get();
        holderAt(list.binding.recyclerView, 0).itemView.findViewById(R.id.pc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_delate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_delate_ok).performClick();
        // With no row to ask about, the file is removed at once and the empty layout shows.
        assertFalse(avatar.exists());
        assertEquals(View.VISIBLE, list.binding.emptyLayout.getVisibility());
    }

    /** The device's MediaStore, as far as the delete request reaches it: one saved avatar, row 7. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; tests set the file
         * before registering it.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            // args[0] is taken as the file path of the selection: a match gives one row with id 7,
            // any other path an empty cursor, and args must not be null.
            if (args[0].equals(file.getAbsolutePath())) cursor.addRow(new Object[]{7});
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            // Returns an immutable PendingIntent under the key "result", wrapping an intent whose
            // action is the method name.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes only for a URI whose last segment is "7", and returns 1 only when the file
            // was actually removed.
            return uri.getLastPathSegment().equals("7") && file.delete() ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Scrolls to the position and lays the list out in an exact 320 by 480 box so the holder is
     * bound; the result is null if the position still has no bound holder.
     */
    static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        return list.findViewHolderForAdapterPosition(position);
    }

    static Bitmap shown(ImageView view) {
        // The drawable must be a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Bitmap served(String path) throws IOException {
        // The path is resolved against the working directory, the same way the server's root
        // folder is.
        return decode(new File(HOST + path));
    }

    static Bitmap decode(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            // decodeStream returns null for data it cannot decode.
            return BitmapFactory.decodeStream(in);
        }
    }

    static Bitmap draw(View view) {
        // The view must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
