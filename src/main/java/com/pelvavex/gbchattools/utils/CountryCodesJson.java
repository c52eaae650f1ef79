package com.pelvavex.gbchattools.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's loadJSONFromAsset: the text of the country
 * list asset, {"countryCodes":[{country_code, country_name, dialling_code, country_flag}]}, or
 * null when it cannot be read.
 */
public final class CountryCodesJson {

    public static String loadJSONFromAsset(Context context) {
        try (InputStream in = context.getAssets().open("country_codes.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
