/*
 * Checks the web-client screen that HomeMenuOpenActivity opens with isFrom 10. Its WebView loads
 * WHATSAPP_WEB_URL with JavaScript, DOM storage and a desktop user agent. A page's camera request
 * is passed on to the activity's permission answer, a file input goes through a chooser started
 * for a result, and the same address loads again after recreation. CameraRequest records what the
 * fragment grants or denies, and an inline FileChooserParams supplies the intent the chooser
 * starts.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.activities.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WhatsWebFragmentTest {

    /**
     * A request from the web client's origin for video capture only; grant keeps the resources
     * passed in and deny sets a flag, so the test can read what the fragment decided.
     */
    static final class CameraRequest extends PermissionRequest {
        String[] granted;
        boolean denied;

        @Override public Uri getOrigin() { return Uri.parse("https://web.whatsapp.com"); }
        @Override public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
        @Override public void grant(String[] resources) { granted = resources; }
        @Override public void deny() { denied = true; }
    }

    /**
     * The tests cast the activity's fragment field to WhatsWebFragment; idling lets the first page
     * load be issued before anything is checked.
     */
    private HomeMenuOpenActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMenuOpenActivity.class).putExtra("isFrom", 10);
        HomeMenuOpenActivity host = Robolectric.buildActivity(HomeMenuOpenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void loadsWhatsAppWebAsADesktopBrowser() {
        WhatsWebFragment fragment = (WhatsWebFragment) open().fragment;
        WebView webView = (WebView) fragment.binding.webView;
        assertEquals(WhatsWebFragment.WHATSAPP_WEB_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(WhatsWebFragment.WHATSAPP_WEB_URL.startsWith("https://web.whatsapp.com/"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        // The user agent must carry a desktop browser's token, which the contains check looks for.
        assertTrue(webView.getSettings().getUserAgentString().contains("Firefox"));
    }

    @Test
    public void cameraRequestIsAnsweredByThePermissionResult() {
        HomeMenuOpenActivity host = open();
        WebView webView = (WebView) ((WhatsWebFragment) host.fragment).binding.webView;

        // the activity asks for camera and microphone (203); the answer reaches the fragment
        CameraRequest granted = new CameraRequest();
        shadowOf(webView).getWebChromeClient().onPermissionRequest(granted);
        // As the assertion reads it, answer replies to the pending permission request with the
        // given result and returns that request's code; on a grant, the page's own resource list
        // is passed back unchanged.
        assertEquals(203, MainActivityTest.answer(host, PackageManager.PERMISSION_GRANTED));
        assertArrayEquals(new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE}, granted.granted);

        // A fresh request is used so the denial is read from its own flag, not from the earlier
        // grant.
        CameraRequest refused = new CameraRequest();
        shadowOf(webView).getWebChromeClient().onPermissionRequest(refused);
        assertEquals(203, MainActivityTest.answer(host, PackageManager.PERMISSION_DENIED));
        assertTrue(refused.denied);
    }

    @Test
    public void fileInputOpensTheChooserAndGetsThePickedFile() {
        HomeMenuOpenActivity host = open();
        WhatsWebFragment fragment = (WhatsWebFragment) host.fragment;
        WebView webView = (WebView) fragment.binding.webView;
        // A one-element array lets the callback lambda store its value, since a lambda may only
        // capture effectively final locals.
        Uri[][] picked = new Uri[1][];
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> picked[0] = value, params);
        // The chooser is started for a result with the GET_CONTENT intent from createIntent.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(host).getNextStartedActivityForResult().intent.getAction());

        Uri file = Uri.parse("content://media/external/images/1");
        // The result is delivered under request code 200, and the picked URI reaches the callback
        // wrapped in a one-element array.
        fragment.onActivityResult(200, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, picked[0]);
    }

    @Test
    public void aRecreatedScreenShowsWhatsAppWebAgain() {
        FragmentHost host = FragmentHost.start();
        host.show(new WhatsWebFragment());
        FragmentHost recreated = (FragmentHost) host.controller.recreate().get();
        WhatsWebFragment fragment = (WhatsWebFragment) recreated.getSupportFragmentManager().getFragments().get(0);
        // getUrl reads what the restored WebView holds, instead of the last URL a load was issued
        // for.
        assertEquals(WhatsWebFragment.WHATSAPP_WEB_URL, ((WebView) fragment.binding.webView).getUrl());
    }
}
