package com.pelvavex.gbchattools.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import app.metrics.NavigationHandler;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

import share.AppPreferences;

/** The launcher: shows the splash while the ads SDK and the remote config start. */
public class SplashActivity extends AppCompatActivity {
    public AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferences = new AppPreferences(this);
        CustomAdsManager.initAds(this, new NavigationHandler(1, this));
    }
}
