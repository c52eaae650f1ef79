/*
 * Ratio buttons and one Crop button replace uCrop's gesture crop view, so there is no free crop,
 * rotation or zoom.
 */
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen: shows the source image with a row of aspect ratios
 * (Original, 1:1, 3:4, 4:3, 16:9). "Crop" cuts the largest centred area of the chosen ratio and
 * writes it to the output URI (PNG when it ends in .png, else JPEG), then returns that URI.
 */
public class UCropActivity extends AppCompatActivity {
    private static final String[] RATIO_NAMES = {"Original", "1:1", "3:4", "4:3", "16:9"};
    private static final float[][] RATIOS = {{0, 0}, {1, 1}, {3, 4}, {4, 3}, {16, 9}};
    private Bitmap source;
    private float[] ratio = RATIOS[0];
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        if (source == null) {
            Toast.makeText(this, "Image can't be opened", Toast.LENGTH_SHORT).show();
            // uCrop returns an error result carrying the failure. Here a source that can't be
            // decoded ends with the default cancelled result and no error.
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        preview.setImageBitmap(source);
        preview.setAdjustViewBounds(true);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout ratios = new LinearLayout(this);
        for (int i = 0; i < RATIOS.length; i++) {
            Button button = new Button(this);
            button.setText(RATIO_NAMES[i]);
            float[] chosen = RATIOS[i];
            button.setOnClickListener(v -> {
                ratio = chosen;
                preview.setImageBitmap(cropped());
            });
            ratios.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(ratios);
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> save());
        root.addView(crop);
        setContentView(root);
    }

    private Bitmap cropped() {
        int w = source.getWidth(), h = source.getHeight();
        if (ratio[0] == 0) return source;
        int cw = w, ch = Math.round(w * ratio[1] / ratio[0]);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio[0] / ratio[1]);
        }
        return Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // uCrop takes the format from its options, JPEG by default. Here the output URI's
        // extension picks it.
        boolean png = output.toString().toLowerCase().endsWith(".png");
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropped().compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "Crop can't be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }
}
