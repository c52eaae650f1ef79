/*
 * Lists the PNG files in the avatar folder in a three-column grid, newest first, and
 * FileListAdapter calls this activity when one is tapped. loadAvatars rebuilds the list and the
 * adapter each time and shows or hides the empty layout; it runs on create and again after an OK
 * result for request 3. On that result, onActivityResult deletes every Uri in deleteUris through
 * the ContentResolver, clears the list and reloads.
 */
package com.pelvavex.gbchattools.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AvatarClickListener;
import app.ui2.FileListAdapter;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The saved avatars (the avatar folder), newest first; a tap opens the share / edit / delete box,
 * and the empty layout shows when there are none.
 */
public class MyAvatarActivity extends AppCompatActivity implements FileListAdapter.OnFileClickListener {
    /** The items of the pending delete request (API 30+), deleted once the user allows it (request 3). */
    public static ArrayList<Uri> deleteUris = new ArrayList<>();
    public final ArrayList<File> avatars = new ArrayList<>();
    public FileListAdapter adapter;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_avatar);
        binding = new Binding(findViewById(R.id.my_avatar_list), findViewById(R.id.my_avatar_empty));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.my_avatar_back).setOnClickListener(new AvatarClickListener(0, this));
        loadAvatars();
    }

    /** The folder MainEditAvatarActivity.saveBitmap writes to. */
    public static File avatarFolder() {
        // A dot-named folder under the public Downloads directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ".Vlinder");
    }

    public void loadAvatars() {
        avatars.clear();
        // Only names ending in lower-case ".png" count; listFiles returns null when the folder is
        // missing or unreadable, which leaves the list empty.
        File[] files = avatarFolder().listFiles((dir, name) -> name.endsWith(".png"));
        if (files != null) {
            // The comparator compares b to a, so a larger lastModified comes first; for example,
            // 2000 sorts before 1000.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            avatars.addAll(Arrays.asList(files));
        }
        // A new adapter is created on each load, so the grid is rebuilt entirely from the fresh
        // list.
        adapter = new FileListAdapter(this, avatars, this);
        binding.recyclerView.setAdapter(adapter);
        binding.emptyLayout.setVisibility(avatars.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves deleteUris untouched.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            for (Uri uri : deleteUris) {
                getContentResolver().delete(uri, null, null);
            }
            // The list is cleared after deleting, so a later result cannot delete the same items
            // again.
            deleteUris.clear();
            loadAvatars();
        }
    }

    /** The views the list and its listeners use. */
    public static final class Binding {
        public final RecyclerView recyclerView;
        public final View emptyLayout;

        public Binding(RecyclerView recyclerView, View emptyLayout) {
            this.recyclerView = recyclerView;
            this.emptyLayout = emptyLayout;
        }
    }
}
