/*
 * Pages through IntroActivity with its next button. The test checks that the tap on the last page
 * records the intro as seen, opens MainActivity and finishes.
 */
package com.pelvavex.gbchattools.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nextPagesThenGetStartedOpensMain() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TextView next = activity.findViewById(R.id.tv_next);
        // Each tap moves the pager one page, from 0 to 1 and then to 2. Idling lets each page
        // change settle before getCurrentItem is read.
        for (int page = 1; page <= 2; page++) {
            activity.rl_next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.viewPager.getCurrentItem());
        }
        // On page 2 the button reads get_started, which marks it as the last page.
        assertEquals(app.getString(R.string.get_started), next.getText().toString());

        activity.rl_next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The "seen" flag is isShowIntro in PESASEND_PREFS, the same file the splash flow reads.
        assertTrue(app.getSharedPreferences("PESASEND_PREFS", 0).getBoolean("isShowIntro", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
