package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Stand-in for the CountryCodePicker view of com.rilixtech:CountryCodePicker (not served): a view
 * that keeps a selected country and shows its calling code as "+code". It starts on the device's
 * country; a tap lists every country for another choice. The calling codes come from
 * libphonenumber.
 */
public class CountryCodePicker extends TextView implements View.OnClickListener {
    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private String selectedRegion;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String region = Locale.getDefault().getCountry();
        selectRegion(phoneNumberUtil.getCountryCodeForRegion(region) != 0 ? region : "US");
        setOnClickListener(this);
    }

    /** The selected country's calling code, without the plus sign (e.g. "91"). */
    public String getSelectedCountryCode() {
        return String.valueOf(phoneNumberUtil.getCountryCodeForRegion(selectedRegion));
    }

    private void selectRegion(String region) {
        selectedRegion = region;
        setText("+" + getSelectedCountryCode());
    }

    @Override
    public void onClick(View v) {
        final ArrayList<String> regions = new ArrayList<>(phoneNumberUtil.getSupportedRegions());
        Collections.sort(regions, (a, b) -> displayName(a).compareTo(displayName(b)));
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = displayName(regions.get(i)) + " (+" + phoneNumberUtil.getCountryCodeForRegion(regions.get(i)) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> selectRegion(regions.get(which)))
                .show();
    }

    private static String displayName(String region) {
        return new Locale("", region).getDisplayCountry();
    }
}
