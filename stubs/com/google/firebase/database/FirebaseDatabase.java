package com.google.firebase.database;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Firebase Realtime Database (not served): the database is a JSON document in a
 * file. The string resource "firebase_database_file" names it (relative to the app's files
 * folder); no setting or no file is an empty database.
 */
public final class FirebaseDatabase {
    private final Context context;

    private FirebaseDatabase(Context context) {
        this.context = context;
    }

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(currentApplication());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The document's file, or null when no setting names one. */
    File file() {
        int id = context.getResources().getIdentifier("firebase_database_file", "string", context.getPackageName());
        String name = id == 0 ? "" : context.getString(id);
        if (name.isEmpty()) {
            return null;
        }
        File file = new File(name);
        return file.isAbsolute() ? file : new File(context.getFilesDir(), name);
    }

    // The real SDK gets the application from FirebaseApp; the stand-in asks the process for it.
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application in this process", e);
        }
    }
}
