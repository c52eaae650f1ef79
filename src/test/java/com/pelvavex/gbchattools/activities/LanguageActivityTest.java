/*
 * Tests LanguageActivity's list, tap selection and continue button, in its first-run and drawer
 * modes. open lays the list out so view holders exist, and tapContinue clicks and then runs the
 * looper. The chosen code is kept under DefaultLang and the first-run flag under isLanguageSelect,
 * both in PESASEND_PREFS. The chosen language also becomes the JVM's default Locale.
 */
package com.pelvavex.gbchattools.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import avatar.Wait;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("PESASEND_PREFS", 0);

    /**
     * Without the measure and layout, findViewHolderForAdapterPosition returns null because no
     * rows have been bound.
     */
    private LanguageActivity open(Intent intent) {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return activity;
    }

    private void tapContinue(LanguageActivity activity) {
        activity.findViewById(R.id.rl_continue_btn).performClick();
        // Runs the work posted by continue, such as saving and starting MainActivity, before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunTapThenContinueAppliesItAndOpensMain() {
        // A FromSetting extra of 0 selects the first-run path.
        LanguageActivity activity = open(new Intent(app, LanguageActivity.class).putExtra("FromSetting", 0));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list holds eight languages. Position 2 is French, as the "fr" check below shows.
        assertEquals(8, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, activity.languageAdapter.selectedPosition);
        tapContinue(activity);

        assertEquals("fr", prefs.getString("DefaultLang", ""));
        // Continue changes the process-wide default Locale as well as the stored code.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertTrue(prefs.getBoolean("isLanguageSelect", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueWithoutATapAppliesTheShownLanguage() {
        // commit writes synchronously, so the value is in place before the activity reads it. "de"
        // preselects position 3.
        prefs.edit().putString("DefaultLang", "de").commit();
        // The isSetting extra is what the drawer's language row sends, as MainActivityTest checks.
        LanguageActivity activity = open(new Intent(app, LanguageActivity.class).putExtra("isSetting", true));
        assertEquals(3, activity.languageAdapter.selectedPosition);
        tapContinue(activity);

        assertEquals("de", prefs.getString("DefaultLang", ""));
        assertEquals("de", Locale.getDefault().getLanguage());
        // from the drawer: the first-run flag is left alone and Main opens again
        assertFalse(prefs.getBoolean("isLanguageSelect", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSelectionStaysOnItsLanguageWhenTheListIsFiltered() {
        LanguageActivity activity = open(new Intent(app, LanguageActivity.class).putExtra("FromSetting", 0));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Taps German at position 3.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // English, French, German, Portuguese, Indonesian
        activity.languageAdapter.getFilter().filter("e");
        Wait.until(() -> list.getAdapter().getItemCount() == 5);
        // German moves from index 3 to index 2 in the filtered list, and selectedPosition follows
        // it. The selection tracks the language, not the row index.
        assertEquals(2, activity.languageAdapter.selectedPosition);
    }
}
