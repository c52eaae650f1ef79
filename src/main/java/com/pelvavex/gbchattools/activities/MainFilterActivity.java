/*
 * Loads the avatar from the "image" path, shows a horizontal row of swatches built from
 * filterColors, and previews the tapped colour as a MULTIPLY colour filter on the ImageView.
 * ColorSelectionHandler stores that colour in filterColor. saveFiltered decodes the file again,
 * draws it through a Paint with the same MULTIPLY filter and writes a new PNG in the same folder;
 * its boolean result is passed to SaveResultRunner, which runs after the icon interstitial.
 */
package com.pelvavex.gbchattools.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SaveResultRunner;
import app.ui2.ColorFilterAdapter;

import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Tints a saved avatar (extra "image", a path) with one of the colour filters and saves the tinted
 * copy beside it.
 */
public class MainFilterActivity extends AppCompatActivity {
    /** The filter colours, each swatch tinted with its own (0: none). */
    public final String[] filterColors = {"#00000000", "#FF8A80", "#FFD180", "#FFFF8D", "#CCFF90", "#A7FFEB", "#80D8FF", "#8C9EFF", "#EA80FC", "#BDBDBD"};
    public String imagePath;
    public ImageView imageView;
    /**
     * 0 means no filter; any other value is an ARGB colour set by ColorSelectionHandler and read
     * by saveFiltered.
     */
    public int filterColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_filter);
        imagePath = getIntent().getStringExtra("image");
        imageView = findViewById(R.id.filter_image);
        imageView.setImageBitmap(decode(imagePath));
        RecyclerView filters = findViewById(R.id.filter_list);
        filters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filters.setAdapter(new ColorFilterAdapter(this, filterColors, filterColors, new ColorSelectionHandler()));
        findViewById(R.id.filter_back).setOnClickListener(v -> onBackPressed());
        // saveFiltered() is evaluated while the argument is built, so the file is written before
        // the interstitial is shown; SaveResultRunner receives only the boolean result.
        findViewById(R.id.filter_save).setOnClickListener(v ->
                CustomAdsManager.AdLoader.showIconInterstitial(this, new SaveResultRunner(this, saveFiltered())));
    }

    /** Writes the avatar with the chosen filter as a new PNG beside the original; false when it fails. */
    public boolean saveFiltered() {
        Bitmap source = decode(imagePath);
        if (source == null) {
            return false;
        }
        // Drawing into a fresh ARGB_8888 bitmap of the same size leaves the source untouched; when
        // filterColor is 0, no filter is set and the copy matches the original.
        Bitmap filtered = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        if (filterColor != 0) {
            // MULTIPLY scales every channel by the tint; for example, an opaque white pixel under
            // #FF8A80 becomes #FF8A80, and black stays black.
            paint.setColorFilter(new PorterDuffColorFilter(filterColor, PorterDuff.Mode.MULTIPLY));
        }
        new Canvas(filtered).drawBitmap(source, 0, 0, paint);
        // The name carries the current time in milliseconds, so each save creates another file,
        // such as Filter_<millis>.png, next to the original.
        File file = new File(new File(imagePath).getParentFile(), "Filter_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on every path; any exception, such as a missing
        // folder, makes the method return false.
        try (OutputStream out = new FileOutputStream(file)) {
            // compress's own result is returned, so an encoder failure also gives false.
            return filtered.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the file cannot be opened, and decodeStream also returns null for data it
     * cannot decode.
     */
    static Bitmap decode(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The filter row's callback: shows the avatar in the tapped colour (0 clears it). */
    public final class ColorSelectionHandler implements ColorFilterAdapter.FilterCallback {
        @Override
        public void onColorSelected(int color) {
            filterColor = color;
            // 0 clears the filter instead of multiplying by it, because MULTIPLY with a fully
            // transparent colour would turn every pixel transparent.
            if (color == 0) {
                imageView.setColorFilter(null);
            } else {
                imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        }
    }
}
