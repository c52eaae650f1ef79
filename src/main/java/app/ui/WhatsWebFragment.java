package app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.binding.FragWhatsWebBinding;
import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.Arrays;
import java.util.Locale;

import share.WhatsAppShareUtils;

/**
 * WhatsWebFragment is the main fragments which contains the WhatsWeb
 */
@SuppressLint("SetJavaScriptEnabled")
public class WhatsWebFragment extends Fragment {

    /**
     * Ends with the device language code from the default locale, e.g. "en", fixed once when the
     * class is loaded.
     */
    public static final String WHATSAPP_WEB_URL = "https://web.whatsapp.com/\uD83C\uDF10/" + Locale.getDefault().getLanguage();
    public static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public FragWhatsWebBinding binding;

    static {
        String androidOsVersion = Build.VERSION.RELEASE;
    }

    /**
     * Sent instead of the WebView's own user agent, so pages see a desktop Firefox browser rather
     * than an Android WebView.
     */
    private static final String userAgent = "Mozilla/5.0 (Linux; Win64; x64; rv:46.0) Gecko/20100101 Firefox/60.0";

    public ValueCallback<Uri[]> filePathCallback;
    public PermissionRequest permissionRequest;

    public long lastUpdateTime = 0;

    public float scrollOffset = 0.0f;

    /**
     * Builds and configures the WebView, loads the page only on a fresh start and watches
     * connectivity when offline.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.frag_whats_web, container, false);
        RelativeLayout rootLayout = (RelativeLayout) view;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webview);
        // A null lookup result is treated as a broken layout and fails at once, naming the
        // resource.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The same root layout fills both first slots; later code reads the WebView back through x
        // and the root through v.
        binding = new FragWhatsWebBinding(rootLayout, rootLayout, webView, 4);


        getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);

        ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.webView).getSettings().setAllowContentAccess(true);
        ((WebView) binding.webView).getSettings().setAllowFileAccess(true);
        ((WebView) binding.webView).getSettings().setAllowFileAccessFromFileURLs(false);
        ((WebView) binding.webView).getSettings().setAllowUniversalAccessFromFileURLs(false);
        ((WebView) binding.webView).getSettings().setMediaPlaybackRequiresUserGesture(false);
        ((WebView) binding.webView).getSettings().setDomStorageEnabled(true);
        ((WebView) binding.webView).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        ((WebView) binding.webView).setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ((WebView) binding.webView).setScrollbarFadingEnabled(true);
        ((WebView) binding.webView).setWebChromeClient(new WebChromeHandler(this));
        ((WebView) binding.webView).setWebViewClient(new WebViewClientHandler(this));
        ((WebView) binding.webView).setDownloadListener(new DownloadStartListener(this));
        ((WebView) binding.webView).getSettings().setUserAgentString(userAgent);

        // The initial URL is loaded on a fresh creation, or when the saved WebView state cannot be
        // restored; otherwise the saved pages come back.
        if (savedInstanceState == null || ((WebView) binding.webView).restoreState(savedInstanceState) == null) {
            ((WebView) binding.webView).loadUrl(WHATSAPP_WEB_URL);
        } else {
            Log.d("Whats Web", "savedInstanceState is present");
        }

        ((WebView) binding.webView).setOnTouchListener(new WebViewTouchListener(this));

        // Watch for connectivity changes while the network is not connected
        if (!WhatsAppShareUtils.isNetworkConnected(getContext())) {
            // The receiver is registered only when the device is offline at creation time;
            // registration errors are logged and ignored.
            Context context = getContext();
            try {
                connectivityReceiver = new ConnectivityReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(connectivityReceiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returns the root layout that was passed as the binding's first argument.
        return (RelativeLayout) binding.root;
    }

    /**
     * Answers the WebView permission request held in permissionRequest. It is cleared after every
     * result, including unknown codes, so each request is answered at most once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 201:
            case 202:
                // Codes 201 and 202 need only the first result granted; an empty result array
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // Grants every resource the page asked for, not only the one matching the
                        // OS permission.
                        permissionRequest.grant(permissionRequest.getResources());
                    } catch (RuntimeException e) {
                        Log.e("Whats Web", "Granting permissions failed", e);
                    }
                } else {
                    permissionRequest.deny();
                }

                break;
            case 203:

                // Code 203 grants only when exactly two permissions came back and both were
                // granted.
                if (permissions.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        permissionRequest.grant(permissionRequest.getResources());
                    } catch (RuntimeException e) {
                        Log.e("Whats Web", "Granting permissions failed", e);
                    }
                } else {
                    permissionRequest.deny();
                }

                break;
            case 204:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("Whats Web", "Got permission result with unknown request code " + requestCode + " - " + Arrays.asList(permissions).toString());
                }
                break;
            default:
                Log.d("Whats Web", "Got permission result with unknown request code " + requestCode + " - " + Arrays.asList(permissions).toString());
                break;
        }

        permissionRequest = null;
    }

    /**
     * Delivers a file chooser result to the pending WebView callback. Without a pending callback
     * the result is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (filePathCallback == null) {
            return;
        }

        switch (requestCode) {
            case 200:
                // A cancel or an empty pick passes null, which tells the WebView the chooser
                // closed without a file.
                if (resultCode != Activity.RESULT_CANCELED && intent.getData() != null) {
                    filePathCallback.onReceiveValue(new Uri[]{intent.getData()});
                } else {
                    filePathCallback.onReceiveValue(null);
                }
                break;
            default:
                Log.d("Whats Web", "Got activity result with unknown request code " + requestCode + " - " + intent.toString());
                break;
        }
    }

    /**
     * Pauses and resumes the WebView in step with the fragment lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((WebView) binding.webView).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((WebView) binding.webView).onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // The WebView's state goes into the same bundle that onCreateView later checks to skip the
        // first load.
        super.onSaveInstanceState(savedInstanceState);
        ((WebView) binding.webView).saveState(savedInstanceState);

    }

    public ConnectivityReceiver connectivityReceiver;

    /** The receiver registered in onCreateView goes with its view. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (connectivityReceiver != null) {
            requireContext().unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    /**
     * Listens for the Wi-Fi state and connectivity broadcasts registered in onCreateView.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        public boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (firstEvent) {
                firstEvent = false;
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo Info = connectivityManager.getActiveNetworkInfo();
            // No active network means nothing is connected, so the event is ignored.
            if (Info == null) {
                return;
            }
            // The connectivity check result is not acted upon
            if (Info.getType() == ConnectivityManager.TYPE_WIFI) {
                WhatsAppShareUtils.isNetworkConnected(context);
            } else if (Info.getType() == ConnectivityManager.TYPE_MOBILE) {
                WhatsAppShareUtils.isNetworkConnected(context);
            }
        }
    }

}
