/*
 * Exercises CountryCodeSelectionActivity's search, pick and back button. The result is read
 * through ShadowActivity's result code and result intent.
 */
package com.pelvavex.gbchattools.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeSelectionActivityTest {

    @Test
    public void searchFiltersByNameAndATapReturnsTheDiallingCode() {
        CountryCodeSelectionActivity activity = Robolectric.buildActivity(CountryCodeSelectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Before any search, the full list holds more than 200 countries.
        assertTrue(list.getAdapter().getItemCount() > 200);

        activity.findViewById(R.id.imgSearch).performClick();
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("indi");
        // Idling lets the text change reach the adapter as a filtered list.
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView only creates child rows after measure and layout. Without them
        // getChildCount stays 0, name stays null and the click throws. A 1080 by 1920 area is room
        // enough for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Lower-case "indi" still matches "India" and "Indian", so the filter ignores case and
        // matches anywhere in the name.
        assertEquals(2, list.getAdapter().getItemCount()); // India, British Indian Ocean Territory
        TextView name = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.textViewCountryName);
            if (row.getText().toString().equals("India")) {
                name = row;
            }
        }
        ((android.view.View) name.getParent()).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The dialling code comes back in the "code" extra. "+91" is India's code.
        assertEquals("+91", shadow.getResultIntent().getStringExtra("code"));
    }

    @Test
    public void backButtonLeavesWithoutACode() {
        CountryCodeSelectionActivity activity = Robolectric.buildActivity(CountryCodeSelectionActivity.class).setup().get();
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
        // Leaving without a pick keeps RESULT_CANCELED, so the caller gets no code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
