package com.pelvavex.gbchattools.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.gbchattools.custom.CountryPicker;
import com.pelvavex.gbchattools.model.CountryModel;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import callback.CountryDialogListener;

/**
 * Country list with search, started for a result: a picked country is returned as its dialling
 * code ("code", e.g. "+91"); the picker's back button goes back without one.
 */
public class CountryCodeSelectionActivity extends AppCompatActivity implements CountryDialogListener {
    /** The shown instance, which the picker's back button reaches. */
    public static CountryCodeSelectionActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_country_code_selection);
        CountryPicker countryPicker = findViewById(R.id.countryPicker);
        countryPicker.setCountrySelectListener(this);
    }

    @Override
    public void onCountrySelected(CountryModel countryModel) {
        setResult(RESULT_OK, new Intent().putExtra("code", countryModel.getCountryISD()));
        finish();
    }
}
