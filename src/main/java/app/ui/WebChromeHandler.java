/*
 * Browser-side hooks for the web view in WhatsWebFragment. It copies page console output to the
 * log and answers the page's camera and microphone requests against the app's own runtime
 * permissions. It also opens the system file picker. Page requests that first need a runtime
 * permission are stored on the fragment, and so is the file picker's callback.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class WebChromeHandler extends WebChromeClient {
    public WebChromeHandler(WhatsWebFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("Whats Web", "WebView console message: " + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }


    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        // Only the first requested resource picks the branch. A video request asks for both
        // permissions with code 203 when camera and microphone are both denied, and otherwise for
        // the single denied one (201 for camera, 202 for microphone). It is granted at once when
        // both are held; for example, camera held and microphone denied gives a 202 request.
        if(request.getResources()[0].equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            if(ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this.fragment.getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this.fragment.getActivity(), WhatsWebFragment.CAMERA_PERMISSIONS, 203);
            } else {
                if(ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{Manifest.permission.CAMERA}, 201);
                } else if(ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 202);
                } else {
                    request.grant(request.getResources());
                    return;
                }
            }
        } else if(request.getResources()[0].equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
            if(ContextCompat.checkSelfPermission(this.fragment.getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                request.grant(request.getResources());
                return;
            }
            ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 202);
        } else  {
            // Any other resource is granted without checking app permissions; a RuntimeException
            // from grant is logged and the request is dropped.
            try {
                request.grant(request.getResources());
                return;
            } catch(RuntimeException e) {
                Log.d("Whats Web", "Granting permissions failed", e);
                return;
            }
        }
        // Kept until the permission result arrives
        this.fragment.permissionRequest = request;
    }


    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCb, WebChromeClient.FileChooserParams fileChooserParams) {
        // The callback is stored before the chooser starts, so it is on the fragment when the
        // result for request code 200 comes back; returning true tells the WebView that this
        // client will answer the callback.
        this.fragment.filePathCallback = filePathCb;
        this.fragment.startActivityForResult(fileChooserParams.createIntent(), 200);
        Toast.makeText(this.fragment.getContext(), "jordan", Toast.LENGTH_LONG).show();
        return true;
    }

    public final WhatsWebFragment fragment;
}
