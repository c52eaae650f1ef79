/*
 * A bare AppCompatActivity that hosts one fragment for the tests, plus helpers that fake an
 * installed app and click popup menu items. start builds and sets up the activity and keeps its
 * controller on it, so tests can later pause and resume it. show then adds the fragment at once,
 * so its view and binding exist when the call returns. installApp and clickPopupItem are static
 * and work on Robolectric's package manager and window list.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** A plain activity that hosts one fragment, as the app's tool screens do. */
public class FragmentHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, so it is in place when AppCompat sets up the
        // window.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    /**
     * Set only by start; it stays null for a host built any other way.
     */
    public ActivityController<FragmentHost> controller;

    public static FragmentHost start() {
        ActivityController<FragmentHost> controller = Robolectric.buildActivity(FragmentHost.class).setup();
        controller.get().controller = controller;
        return controller.get();
    }

    public <T extends Fragment> T show(T fragment) {
        // commitNow runs the transaction straight away, so the fragment's views exist when show
        // returns.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Installs a WhatsApp-like app (package pkg) with an activity that takes action (and the MIME type, if any). */
    public static void installApp(String pkg, String action, String mimeType) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The fake app's single activity is named pkg + ".Main".
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity intents only match filters with the DEFAULT category; with no
        // MIME type the filter takes https links instead, as the link send uses.
        filter.addCategory("android.intent.category.DEFAULT");
        if (mimeType != null) {
            filter.addDataType(mimeType);
        } else {
            filter.addDataScheme("https");
        }
        pm.addIntentFilterForActivity(activity, filter);
    }

    /** Clicks the item of the shown popup menu whose title is title. */
    public static void clickPopupItem(String title) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The shown windows' root views are read from WindowManagerGlobal's private mViews list;
        // the last root is the most recently added window, taken to be the popup.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global);
        ListView list = findList((View) roots.get(roots.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                // Clicks by position, passing the position as the id and no view.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no item has that title.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Depth-first; returns the first ListView found, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
