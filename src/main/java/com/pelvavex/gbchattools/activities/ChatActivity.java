/*
 * Shows one sender's messages. It sets up the ChatRepository database, keeps only the stored chats
 * whose name equals the sender, and lists them through a ChatBubbleAdapter. The delete-all and
 * reply buttons each open a confirm dialog whose positive button runs DeleteChatsClickListener or
 * ChatReplyClickListener with this activity. Back goes through the back ad with a
 * NavigationHandler.
 */
package com.pelvavex.gbchattools.activities;

import app.metrics.NavigationHandler;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DeleteChatsClickListener;
import app.listeners.ChatReplyClickListener;
import app.ui2.ChatBubbleAdapter;
import chat.db.ChatRepository;

import com.pelvavex.gbchattools.model.ChatModel;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.ArrayList;

/**
 * One recovered chat: the stored messages of the sender given as extra "text", from the app given
 * as extra "pack". Delete all and reply each ask first.
 */
public class ChatActivity extends AppCompatActivity {
    public ChatBubbleAdapter chatAdapter;
    public String appName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String sender = getIntent().getStringExtra("text");
        appName = getIntent().getStringExtra("pack");
        ((TextView) findViewById(R.id.tvChatName)).setText(sender);

        ChatRepository.INSTANCE.initDatabase(this);
        ArrayList<ChatModel> chats = new ArrayList<>();
        for (ChatModel chat : ChatRepository.INSTANCE.loadWhatsAppChats()) {
            // Chats with a null name are skipped, and the match is exact and case-sensitive; if
            // the "text" extra is missing, sender is null and no chat matches.
            if (chat.getName() != null && chat.getName().equals(sender)) {
                chats.add(chat);
            }
        }
        chatAdapter = new ChatBubbleAdapter(this, chats);
        RecyclerView recyclerView = findViewById(R.id.rvChat);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(chatAdapter);

        findViewById(R.id.ivChatBack).setOnClickListener(v -> onBackPressed());
        // The negative button has a null listener, so it only closes the dialog.
        findViewById(R.id.btnDeleteAll).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.chat_delete_confirm)
                .setPositiveButton(R.string.chat_delete_all, new DeleteChatsClickListener(this))
                .setNegativeButton(R.string.chat_cancel, null)
                .show());
        findViewById(R.id.btnReply).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.chat_reply_confirm)
                .setPositiveButton(R.string.chat_reply, new ChatReplyClickListener(this))
                .setNegativeButton(R.string.chat_cancel, null)
                .show());
    }

    @Override
    public void onBackPressed() {
        // The back press is not passed to super here. Instead the activity is handed to the back
        // ad together with a NavigationHandler of kind 2, which continues once the ad has
        // finished.
        CustomAdsManager.showBackAd(this, new NavigationHandler(2, this));
    }
}
