package com.yalantis.ucrop.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Stand-in for uCrop's FileUtils (not served): turns a picked file's URI (file, content, or a
 * storage / downloads / media document) into a file system path, or null when it has none.
 */
public final class FileUtils {

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /** The "_data" column of the first row the query gives, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) return null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] id = DocumentsContract.getDocumentId(uri).split(":", 2);
            if (isExternalStorageDocument(uri)) {
                return "primary".equalsIgnoreCase(id[0]) && id.length > 1 ? Environment.getExternalStorageDirectory() + "/" + id[1] : null;
            }
            if (isDownloadsDocument(uri)) {
                if (id[0].equals("raw") && id.length > 1) return id[1];
                try {
                    return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id[0])), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if (isMediaDocument(uri) && id.length > 1) {
                Uri collection = "image".equals(id[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(id[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(id[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                return getDataColumn(context, collection, "_id=?", new String[]{id[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) return getDataColumn(context, uri, null, null);
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        return null;
    }
}
