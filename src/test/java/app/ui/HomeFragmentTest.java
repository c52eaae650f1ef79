/*
 * Checks the home screen's fragment inside a fully set-up MainActivity. Sending a number opens a
 * link to an installed com.whatsapp or, without it, the store page, and each sent number is stored
 * and listed in the history. Each tool tile must start HomeMenuOpenActivity, which the test then
 * builds from the captured intent to see which fragment it hosts in fl_container. The status-saver
 * tile instead starts CommonStatusActivity.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.gbchattools.activities.CommonStatusActivity;
import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import chat.db.WaToolsOpenHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Started activities are read from the application's shadow, where Robolectric records them
     * for every activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private HomeFragment home() {
        // Builds MainActivity and idles the looper so posted setup runs before its homeFragment is
        // returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main.homeFragment;
    }

    @Test
    public void sendStoresTheNumberOpensWhatsAppAndListsIt() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // The installed package lets the send go to com.whatsapp directly.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        HomeFragment home = home();

        home.binding.imgPhone.performClick();
        // An empty field must be refused with this error text.
        assertEquals("Enter Valid Number First", home.binding.phoneNumberEditText.getError().toString());

        home.binding.phoneNumberEditText.setText("9876543210");
        home.binding.imgPhone.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The typed 9876543210 becomes "1 9876543210", and "Hi.." is sent as the text when none is
        // typed.
        assertEquals("https://api.whatsapp.com/send?phone=1 9876543210&text=Hi..", sent.getDataString());
        assertEquals("1 9876543210", new WaToolsOpenHelper(app).getStoredChatHistory().get(0).getNumber());

        RecyclerView history = home.binding.historyRecyclerView;
        // Layout makes the history list create its rows, so the first row's number can be read.
        history.measure(0, 0);
        history.layout(0, 0, 1000, 1000);
        assertEquals("1 9876543210", ((TextView) history.getChildAt(0).findViewById(
                com.savestatus.downloadstatus.videosaver.directchat.R.id.tvNumber)).getText().toString());
    }

    @Test
    public void withoutWhatsAppTheStorePageOpens() {
        // No package is installed here, so the send must show the toast and open the store page
        // for com.whatsapp.
        HomeFragment home = home();
        home.binding.phoneNumberEditText.setText("5550100");
        home.binding.imgPhone.performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.whatsapp", shadowOf(app).getNextStartedActivity().getDataString());
    }

    private Intent tile(HomeFragment home, View tile) {
        // Clicks the tile, runs posted work, and returns the next intent started.
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private Fragment hosted(Intent intent) {
        // Builds the tool host from the tile's intent and returns the fragment placed in
        // fl_container.
        HomeMenuOpenActivity host = Robolectric.buildActivity(HomeMenuOpenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(
                com.savestatus.downloadstatus.videosaver.directchat.R.id.fl_container);
    }

    @Test
    public void eachTileOpensItsTool() {
        HomeFragment home = home();
        // Each row pairs a tile view with the fragment class its tool screen must host.
        Object[][] tiles = {
                {home.binding.llMessageTemplate, TemplateFragment.class},
                {home.binding.llTextEdit, TextStyleFragment.class},
                {home.binding.llDownloaded, DownloadStatusFragment.class},
                {home.binding.llSplitLong, VideoSplitFragment.class},
                {home.binding.llQuickReply, QuickReplyListFragment.class},
                {home.binding.llRecoverMessage, RecoverChatFragment.class},
                {home.binding.llCreateStatus, CreateStatusFragment.class},
                {home.binding.llWpWeb, WhatsWebFragment.class}};
        for (Object[] t : tiles) {
            Intent intent = tile(home, (View) t[0]);
            assertEquals(HomeMenuOpenActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(t[1], hosted(intent).getClass());
        }
        // Media permissions are granted before the status tile, which is then expected to start
        // CommonStatusActivity with type 1.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Intent saver = tile(home, home.binding.llStatusForWu);
        assertEquals(CommonStatusActivity.class.getName(), saver.getComponent().getClassName());
        assertEquals(1, saver.getIntExtra("type", 0));
    }
}
