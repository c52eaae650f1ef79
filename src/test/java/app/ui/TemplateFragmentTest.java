package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentTest {

    private static View firstRow(TemplateFragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.allFragment.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void whatsAppButtonSharesTheTemplateTextAndTabsFollowThePager() throws Exception {
        FragmentHost.installApp("com.whatsapp", Intent.ACTION_SEND, "text/plain");
        FragmentHost host = FragmentHost.start();
        TemplateFragment fragment = host.show(new TemplateFragment(host, 2));
        firstRow(fragment).findViewById(R.id.ivWp).performClick();
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Hi, How are you?", sent.getStringExtra(Intent.EXTRA_TEXT));

        fragment.binding.viewPager.setCurrentItem(3);
        assertEquals(View.VISIBLE, fragment.binding.ivSales.getVisibility());
        assertEquals(View.GONE, fragment.binding.ivAll.getVisibility());
    }

    @Test
    public void inPickModeATapReturnsTheTemplate() {
        FragmentHost host = FragmentHost.start();
        TemplateFragment fragment = host.show(new TemplateFragment(host, 8));
        View row = firstRow(fragment);
        assertEquals(View.GONE, row.findViewById(R.id.ll_menu).getVisibility());
        row.performClick();
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("Hi, How are you?", shadowOf(host).getResultIntent().getStringExtra("result"));
    }
}
