/*
 * Lists the device's MediaStore images, newest first, in a three-column grid and returns the
 * picked paths under IMAGE_RESULTS. With a count of 1 a tap finishes at once; with more, the Done
 * button does. The library shows its own live camera preview, but here the camera tile launches
 * the system camera app.
 */
package com.fxn.pix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fxn.utility.Options;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for the Pix image picker (com.fxn769:pix, not served): a screen listing the device's
 * images (MediaStore) in a grid, with a camera tile when asked. The picked paths come back as the
 * "image_results" string list under the options' request code.
 */
public class Pix extends AppCompatActivity {
    public static final String IMAGE_RESULTS = "image_results";
    private static final int CAMERA_REQUEST = 7401;
    private Options options;
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();

    public static void start(Activity activity, Options options) {
        activity.startActivityForResult(new Intent(activity, Pix.class).putExtra("options", options), options.requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (Options) getIntent().getSerializableExtra("options");
        if (options == null) options = new Options();
        picked.addAll(options.preSelectedUrls);
        if (options.showCamera) images.add(null);       // the camera tile
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) images.add(cursor.getString(0));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "No images" : "Select image");
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> finishWith(picked));
        done.setVisibility(options.count > 1 ? View.VISIBLE : View.GONE);
        bar.addView(done);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ImageGridAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position);
            if (path == null) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
            } else if (options.count <= 1) {
                ArrayList<String> one = new ArrayList<>();
                one.add(path);
                finishWith(one);
            } else {
                if (!picked.remove(path) && picked.size() < options.count) picked.add(path);
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA_REQUEST || resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        // The capture intent carries no output URI, so the system camera returns only a small
        // thumbnail in the "data" extra. The saved JPEG is therefore that thumbnail, not a
        // full-size photo like the one the library's own camera gives.
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        if (photo == null) return;
        float scale = Math.min(1f, Math.min(options.maxWidth / (float) photo.getWidth(), options.maxHeight / (float) photo.getHeight()));
        if (scale < 1f) {
            photo = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scale), Math.round(photo.getHeight() * scale), true);
        }
        File folder = new File(getExternalFilesDir(null), options.path);
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, options.imageQuality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ArrayList<String> one = new ArrayList<>();
        one.add(file.getAbsolutePath());
        finishWith(one);
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, paths));
        finish();
    }

    private final class ImageGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(Pix.this);
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 300;
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = images.get(position);
            if (path == null) {
                Glide.with(Pix.this).clear(view);
                view.setImageResource(android.R.drawable.ic_menu_camera);
                view.setBackgroundColor(Color.DKGRAY);
            } else {
                Glide.with(Pix.this).load(new File(path)).into(view);
                int frame = picked.contains(path) ? 12 : 0;       // a picked image gets a green frame
                view.setBackgroundColor(frame > 0 ? Color.rgb(37, 211, 102) : Color.TRANSPARENT);
                view.setPadding(frame, frame, frame, frame);
            }
            return view;
        }
    }
}
