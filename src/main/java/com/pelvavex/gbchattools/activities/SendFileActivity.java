/*
 * Attachment screen over ChatFragment.selectedUris, a static list shared with the chat tab, so
 * what is added here is what the chat tab sees, with no result passing. Add files opens
 * ACTION_GET_CONTENT for any openable type with multiple selection. onActivityResult appends the
 * picked URIs and refreshes the list. OK and the back arrow use their own listeners; system back
 * first shows the back ad.
 */
package com.pelvavex.gbchattools.activities;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import app.listeners.SendFileBackListener;
import app.listeners.SendFileOkClickListener;
import app.metrics.MultiActionHandler;
import app.ui.ChatFragment;
import app.ui2.SendFileAdapter;

/**
 * The chat tab's attachments: picks files from the system picker into ChatFragment.selectedUris
 * and lists them (remove per row); OK goes back to the chat tab, which shows them.
 */
public class SendFileActivity extends AppCompatActivity implements SendFileAdapter.OnSendFileListener {
    /**
     * Request code that onActivityResult matches; any other code is ignored.
     */
    public static final int PICK_FILES = 1;
    public SendFileAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_file);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same static list that onActivityResult appends to, and this
        // activity as its row listener.
        adapter = new SendFileAdapter(this, ChatFragment.selectedUris, this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new SendFileBackListener(this));
        findViewById(R.id.btn_ok).setOnClickListener(new SendFileOkClickListener(this));
        findViewById(R.id.btn_add_files).setOnClickListener(v -> pickFiles());
    }

    public void pickFiles() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Set just before leaving for the system picker, so AppOpenManager is flagged to skip its
        // next show on the return.
        CustomAdsManager.AppOpenManager.skipNextShow = true;
        startActivityForResult(intent, PICK_FILES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null result leaves the list unchanged.
        if (requestCode != PICK_FILES || resultCode != RESULT_OK || data == null) {
            return;
        }
        ClipData clipData = data.getClipData();
        // With multiple selection the picker returns its items in ClipData, while a single pick
        // may come only through getData, so both are checked. Duplicates are not filtered: picking
        // the same file twice adds it twice.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ChatFragment.selectedUris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            ChatFragment.selectedUris.add(data.getData());
        }
        // Refreshes the whole list, since zero, one or many items may have been added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called here; after the ad, MultiActionHandler with
        // code 4 and this activity decides what happens.
        CustomAdsManager.showBackAd(this, new MultiActionHandler(4, this));
    }
}
