package com.pelvavex.gbchattools.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import app.listeners.HomeMenuAdCallback;
import app.listeners.HomeMenuBackListener;
import app.ui.DownloadStatusFragment;
import app.ui.RecoverChatFragment;
import app.ui.QuickReplyListFragment;
import app.ui.CreateStatusFragment;
import app.ui.TemplateFragment;
import app.ui.TextStyleFragment;
import app.ui.VideoSplitFragment;
import app.ui.WhatsWebFragment;
import share.AppConfig;

/**
 * Hosts one Home tool, chosen by the int extra isFrom: 2 the message templates (8 the same, where a
 * tapped template goes back to the chat tab as "result"), 3 stylish text, 4 the long-video
 * splitter, 5 quick replies, 6 downloaded statuses, 7 recovered messages, 9 the status maker and
 * 10 WhatsApp Web.
 */
public class HomeMenuOpenActivity extends AppCompatActivity {
    public Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_menu_open);
        int isFrom = getIntent().getIntExtra("isFrom", 2);
        int title;
        switch (isFrom) {
            case 3:
                fragment = new TextStyleFragment();
                title = R.string.tile_text_edit;
                break;
            case 4:
                fragment = new VideoSplitFragment();
                title = R.string.tile_split_long;
                break;
            case 5:
                // Its own mode: the 2 a templates screen leaves would skip the list's refresh on save
                AppConfig.mode = isFrom;
                fragment = new QuickReplyListFragment(this);
                title = R.string.tile_quick_reply;
                break;
            case 6:
                fragment = new DownloadStatusFragment();
                title = R.string.tile_downloaded;
                break;
            case 7:
                fragment = new RecoverChatFragment();
                title = R.string.tile_recover_message;
                break;
            case 9:
                fragment = new CreateStatusFragment();
                title = R.string.tile_create_status;
                break;
            case 10:
                fragment = new WhatsWebFragment();
                title = R.string.tile_wp_web;
                break;
            default:
                fragment = new TemplateFragment(this, isFrom);
                title = R.string.tile_message_template;
                break;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new HomeMenuBackListener(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        CustomAdsManager.showBackAd(this, new HomeMenuAdCallback(0, this));
    }

    /**
     * The tools ask for permissions through this activity (PermissionHelper, the WebView's camera
     * and microphone requests), so their results are handed on to the hosted tool.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
