package com.pelvavex.gbchattools.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import app.metrics.NavigationHandler;

import share.AppPreferences;

/** The launcher: shows the splash while the ads SDK and the remote config start. */
public class SplashActivity extends AppCompatActivity {
    public AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferences = new AppPreferences(this);
        // Ads and the remote config start; NavigationHandler then opens the next screen.
        CustomAdsManager.initAds(this, new NavigationHandler(0, this));
    }
}
