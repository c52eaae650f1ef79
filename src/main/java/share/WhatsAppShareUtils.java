/*
 * Static helpers for formatting sizes, resolving file names and sizes from content URIs or URLs,
 * saving and copying media files, and launching share or view intents aimed at one of two fixed
 * messaging-app packages. Every intent helper follows the same pattern: build the intent, pin it
 * to the business package when businessApp is true, check it resolves, then either start it or
 * show a "not installed" toast. File URIs handed to other apps go through FileProvider with the
 * authority "<package name>.provider", which must match the app's declared provider. The static
 * dialog fields are shared but neither set nor read here.
 */
package share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.pelvavex.gbchattools.utils.PermissionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class WhatsAppShareUtils {
    public final static String videoFolderName = "/Downloaded StatusVideo/";
    public static Dialog progressDialog;
    public static Dialog dialog;
    /**
     * Fixed folder under the public Pictures directory, computed once when the class loads.
     */
    public static final File statusSaveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/StatusGallery/WhatsUppStatusSaver");

    /**
     * Divides by 1024 with integer truncation at most twice, so units stop at MB: 5368709120 bytes
     * becomes 5242880 KB, then 5120 MB, printed as "5,120 MB". Values under 1024 get no unit
     * suffix.
     */
    public static String formatSize(long size) {
        String unit = null;
        if (size >= 1024) {
            size /= 1024;
            if (size >= 1024) {
                size /= 1024;
                unit = " MB";
            } else {
                unit = " KB";
            }
        }
        StringBuilder stringBuilder = new StringBuilder(Long.toString(size));
        // Inserts a comma every three digits counting from the right; "1023" becomes "1,023".
        for (int pos = stringBuilder.length() - 3; pos > 0; pos -= 3) {
            stringBuilder.insert(pos, ',');
        }
        if (unit != null) {
            stringBuilder.append(unit);
        }
        return stringBuilder.toString();
    }

    public static String getFileName(Context context, Uri uri) {
        String name = null;
        // Only content URIs are looked up through the resolver, reading the display-name column of
        // the first row; the cursor is closed on both the normal and the failing path.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
                cursor.close();
            }
        }
        // Fallback for non-content URIs or a missing display name: the last path segment, or the
        // whole path when it has no slash.
        if (name == null) {
            name = uri.getPath();
            int slash = name.lastIndexOf('/');
            if (slash != -1) {
                name = name.substring(slash + 1);
            }
        }
        return name;
    }

    /**
     * Returns an empty string for a malformed URL or one that stops at its host, since neither has
     * a file part.
     */
    public static String getFileNameFromUrl(String url) {
        try {
            String host = new URL(url).getHost();
            // A URL that ends with its host has no file part.
            if (host.length() > 0 && url.endsWith(host)) {
                return "";
            }
        } catch (MalformedURLException ignored) {
            return "";
        }
        // The name runs from after the last '/' to whichever comes first of '?' or '#', or to the
        // end; a URL ending in /b.jpg?s=1#t gives "b.jpg".
        int nameStart = url.lastIndexOf('/') + 1;
        int endIndex = url.lastIndexOf('?');
        if (endIndex == -1) {
            endIndex = url.length();
        }
        int anchorIndex = url.lastIndexOf('#');
        return url.substring(nameStart, Math.min(endIndex, anchorIndex != -1 ? anchorIndex : url.length()));
    }

    /**
     * Returns the provider's size column in bytes as a string, read from the first row ("0" when
     * the provider gives no row). The cursor is closed on every path.
     */
    public static String getFileSize(Context context, Uri uri) {
        Cursor returnCursor = null;
        try {
            String[] projection = {OpenableColumns.SIZE};
            returnCursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (returnCursor == null || !returnCursor.moveToFirst()) return "0";
            int sizeIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            return returnCursor.getString(sizeIndex);
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
        }
    }

    /**
     * Names the file with the current time in milliseconds so repeated saves do not overwrite each
     * other.
     */
    public static Uri saveBitmapForShare(Context context, Bitmap bm) throws IOException {
        File imageFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        // A null bitmap writes nothing and returns a plain file URI for the unwritten path, while
        // the other branch returns a FileProvider content URI.
        if (bm == null) {
            try {
                return Uri.fromFile(imageFile);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                fos = new FileOutputStream(imageFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw e;
            }
            // JPEG at quality 90; the stream is closed before the URI is built so the file is
            // complete when shared.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
        }
    }

    /**
     * The authority string has to match the one used in saveBitmapForShare and the provider
     * declaration, or FileProvider cannot map the file.
     */
    public static Uri getFileUri(AppCompatActivity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        // Uses the edit text's window token, so the keyboard is hidden for the window that view is
        // attached to.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as disconnected; a network still connecting counts as
        // connected.
        return info != null
                && info.isConnectedOrConnecting();
    }

    /**
     * Copies only when the permission check returns true; otherwise a toast runnable is posted to
     * the UI thread and nothing is copied.
     */
    public static void copyToStatusFolder(Activity context, File file) throws IOException {
        if (PermissionHelper.requestReadPermissions((AppCompatActivity) context)) {
            // The copy keeps the source file's name, so a second copy of the same name overwrites
            // the first.
            File destFile = new File(Environment.getExternalStorageDirectory().toString() + "/MyWhatsTools/WhatsappStatus/" + file.getName());
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }

            boolean created = false;
            // Remembers whether the destination was created here so it can be removed if the
            // source cannot be opened.
            if (!destFile.exists()) {
                created = destFile.createNewFile();
            }
            FileChannel source = null;
            FileChannel destination = null;
            try {
                // Opening happens in a try with only a finally, so the copy logic below runs in
                // the finally block and an opening failure is replaced by the
                // FileNotFoundException thrown there.
                source = new FileInputStream(file).getChannel();
            } finally {
                try {
                    // An unopened source leaves the destination as it was, so one made here goes.
                    if (source == null) {
                        if (created) destFile.delete();
                        throw new FileNotFoundException(file.getPath());
                    }
                    destination = new FileOutputStream(destFile).getChannel();
                    // Transfers the whole source from offset 0; the FileOutputStream above has
                    // already truncated any existing destination content.
                    destination.transferFrom(source, 0, source.size());
                } finally {
                    if (source != null) {
                        source.close();
                    }
                    if (destination != null) {
                        destination.close();
                    }
                }
            }
        } else {
            context.runOnUiThread(new ShowToastRunnable(context));
        }
    }

    /**
     * Colours only the first case-sensitive occurrence of each keyword; later repeats of the same
     * word stay uncoloured.
     */
    public static void highlightWords(SpannableString inputText, String[] keywordsToColor, int color) {
        int index;
        for (int i = 0; i < keywordsToColor.length; i++) {
            if ((index = inputText.toString().indexOf(keywordsToColor[i])) != -1) {
                inputText.setSpan(new ForegroundColorSpan(color), index, index + keywordsToColor[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public static void sendWhatsAppMessage(Context context, String no, String message, boolean businessApp) {
        String number, url = null;
        // Strips '+' and all whitespace, so "+12 34 56" becomes "123456" before it is put in the
        // URL.
        if (no.contains("+")) {
            number = no.replace("+", "");
        } else
            number = no;
        no = number.replaceAll("\\s", "");
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The message is UTF-8 URL-encoded into the text parameter; the two branches build
        // different URL forms, and only the business branch returns early on an encoding failure.
        if (businessApp) {
            try {
                url = "https://wa.me/" + no + "?text=" + URLEncoder.encode(message, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            try {
                url = "https://api.whatsapp.com/send?phone=" + no + "&text=" + URLEncoder.encode(message, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Pinning the package keeps the system from offering other apps for the view intent.
        intent.setPackage(businessApp ? "com.whatsapp.w4b" : "com.whatsapp");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, businessApp ? "Whatsapp Business not installed." : "Whatsapp not installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends every URI in the list as EXTRA_STREAM with a wildcard type; any exception while
     * building or starting the intent is printed and otherwise ignored.
     */
    public static void shareMultipleFiles(Activity activity, ArrayList uris, boolean businessApp) {
        Intent shareIntent;
        try {
            shareIntent = new Intent();
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("*/*");
            shareIntent.setPackage(businessApp ? "com.whatsapp.w4b" : "com.whatsapp");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            if (shareIntent.resolveActivity(activity.getPackageManager()) == null) {
                Toast.makeText(activity, businessApp ? "Whatsapp Business not installed." : "Whatsapp not installed.", Toast.LENGTH_LONG).show();
            } else {
                try {
                    activity.startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    // Reached when the intent resolved but starting it still failed.
                    showToast(activity, "Activity not found");
                    e.printStackTrace();
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Unlike the other helpers this sets no package and checks no resolution, so the system
     * chooser decides the target and any failure is silently dropped.
     */
    public static void shareMultipleUris(Activity activity, ArrayList<Uri> list) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("*/*");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
            activity.startActivity(shareIntent);
        } catch (Exception ignored) {
            ignored.toString();
        }
    }

    public static void shareText(Activity activity, String text, boolean businessApp) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shareIntent.setType("text/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage(businessApp ? "com.whatsapp.w4b" : "com.whatsapp");


        if (shareIntent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, businessApp ? "Whatsapp Business not installed." : "Whatsapp not installed.", Toast.LENGTH_LONG).show();
        } else {
            activity.startActivity(shareIntent);
        }
    }

    /**
     * Takes a plain Context and sets no flags, unlike shareText; the type is text/plain.
     */
    public static void shareTextPlain(Context context, String text, boolean businessApp) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage(businessApp ? "com.whatsapp.w4b" : "com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        if (sendIntent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, businessApp ? "Whatsapp Business not installed." : "Whatsapp not installed.", Toast.LENGTH_LONG).show();
        } else {
            context.startActivity(sendIntent);
        }
    }

    /**
     * Grants read access to the single stream URI so the receiving app can open a FileProvider
     * URI.
     */
    public static void shareFile(Activity activity, Uri uri, boolean businessApp) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("*/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage(businessApp ? "com.whatsapp.w4b" : "com.whatsapp");

        if (shareIntent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, businessApp ? "Whatsapp Business not installed." : "Whatsapp not installed.", Toast.LENGTH_LONG).show();
        } else {
            try {
                // Failures from starting the activity are swallowed without any message.
                activity.startActivity(shareIntent);

            } catch (Exception ee) {

            }
        }
    }

    /**
     * Null or empty messages show nothing, and both version branches use the long duration, so the
     * SDK check does not change the result.
     */
    public static void showToast(Context context, String message) {
        try {
            if (!TextUtils.isEmpty(message)) {
                int duration;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    duration = Toast.LENGTH_LONG;
                } else {
                    duration = Toast.LENGTH_LONG;
                }
                Toast.makeText(context, message, duration).show();
            }
        } catch (Exception e) {

        }
    }
}
