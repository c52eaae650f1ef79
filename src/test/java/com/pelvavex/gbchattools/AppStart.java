/*
 * Walks the app's launch chain under Robolectric. It resolves the launcher intent, builds each
 * activity it names, runs the main looper and saves a screenshot. It then takes the next started
 * intent from the application shadow and repeats. The walk stops when MainActivity shows, when no
 * intent or only an implicit one follows, or after ten steps. It fails unless the last activity is
 * MainActivity.
 */
package com.pelvavex.gbchattools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelvavex.gbchattools.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): launches the manifest's launcher activity, follows each activity it starts
 * until MainActivity shows, and saves a PNG of each screen under target/screens/. Run it alone:
 * mvn -o test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent next = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The relative path resolves against the working directory. The result of mkdirs is
        // ignored, so an existing folder is fine.
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = null;
        // The ten-step cap keeps a screen loop from running forever. The step number prefixes each
        // file name, for example 1-<class>.png, so the screens sort in launch order.
        for (int step = 1; next != null && !(activity instanceof MainActivity) && step <= 10; step++) {
            // The class name comes from the package manager's ActivityInfo, so the real class is
            // built even if the intent only names the component.
            ActivityInfo info = pm.getActivityInfo(next.getComponent(), 0);
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs the tasks already due on the main looper without moving its clock, so work
            // posted during setup happens before the screenshot.
            shadowOf(Looper.getMainLooper()).idle();
            File png = new File(dir, step + "-" + type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView().getRootView(), png);
            System.out.println("screen " + png.getPath());
            // Takes the next started intent off the shadow's queue, or null if nothing was
            // started.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with no component, such as a chooser or a view intent, cannot be turned
            // into a class here, so the walk ends.
            if (next != null && next.getComponent() == null) {
                next = null;
            }
        }
        // If the launch intent was null, the loop never runs and the message reports a null
        // screen.
        if (!(activity instanceof MainActivity)) {
            throw new AssertionError("MainActivity did not show; last screen: " + activity);
        }
    }

    private static void save(View root, File png) throws Exception {
        // createBitmap rejects a zero width or height, so a view that was never laid out gives a
        // 1x1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
