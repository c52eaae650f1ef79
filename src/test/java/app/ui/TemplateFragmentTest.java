/*
 * Exercises the template screen, a pager whose child pages each list message templates, built with
 * the host and a second argument of 2 or 8. With 2, the WhatsApp button shares a template and the
 * tab icons follow the pager. With 8, rows hide their menu and a tap returns the template as the
 * activity result. firstRow lays out the list of the page held as allFragment, and pageRows sums
 * the adapter counts of every child page. The total of 28 is checked again after detach and attach
 * and after activity recreation, so pages built anew must not add duplicates.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentTest {

    /**
     * Idles before reading the pager's page so that the child fragments exist, then lays the list
     * out so that its first row is a real child view.
     */
    private static View firstRow(TemplateFragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.allFragment.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void whatsAppButtonSharesTheTemplateTextAndTabsFollowThePager() throws Exception {
        // A com.whatsapp app answering ACTION_SEND for text/plain gives the share intent a package
        // to target.
        FragmentHost.installApp("com.whatsapp", Intent.ACTION_SEND, "text/plain");
        FragmentHost host = FragmentHost.start();
        TemplateFragment fragment = host.show(new TemplateFragment(host, 2));
        firstRow(fragment).findViewById(R.id.ivWp).performClick();
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The first template's text goes out as EXTRA_TEXT to the com.whatsapp package.
        assertEquals("Hi, How are you?", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Moving the pager to page 3 swaps the visible header icon: ivSales shows and ivAll is
        // hidden.
        fragment.binding.viewPager.setCurrentItem(3);
        assertEquals(View.VISIBLE, fragment.binding.ivSales.getVisibility());
        assertEquals(View.GONE, fragment.binding.ivAll.getVisibility());
    }

    @Test
    public void inPickModeATapReturnsTheTemplate() {
        FragmentHost host = FragmentHost.start();
        TemplateFragment fragment = host.show(new TemplateFragment(host, 8));
        View row = firstRow(fragment);
        // With 8, the row menu is gone, and a tap finishes the host with RESULT_OK and the
        // template text in the extra "result".
        assertEquals(View.GONE, row.findViewById(R.id.ll_menu).getVisibility());
        row.performClick();
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("Hi, How are you?", shadowOf(host).getResultIntent().getStringExtra("result"));
    }

    /** The rows of the four pages that the pager shows, laid out; their count in total. */
    private static int pageRows(TemplateFragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        int rows = 0;
        // Every child fragment is taken to have a view containing recycler_view.
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Adapter counts are summed rather than laid-out rows, so a page that holds duplicate
            // entries raises the total even when they are off screen.
            rows += list.getAdapter().getItemCount();
        }
        return rows;
    }

    @Test
    public void pagesShownAgainListEachTemplateOnce() {
        FragmentHost host = FragmentHost.start();
        TemplateFragment fragment = host.show(new TemplateFragment(host, 2));
        assertEquals(28, pageRows(fragment));
        // Detach destroys the page views and attach builds them again; a page that appended its
        // templates a second time would push the total above 28.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(28, pageRows(fragment));
    }

    @Test
    public void aRecreatedScreenShowsItsTemplates() {
        FragmentHost host = FragmentHost.start();
        host.show(new TemplateFragment(host, 2));
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment read from here on is the one restored into the recreated activity, not the
        // one shown above.
        FragmentHost recreated = (FragmentHost) host.controller.recreate().get();
        TemplateFragment fragment = (TemplateFragment) recreated.getSupportFragmentManager().getFragments().get(0);
        assertEquals(28, pageRows(fragment));
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            // Only MessageTemplateFragment pages have their first row checked; pageRows has
            // already laid them out.
            if (page instanceof MessageTemplateFragment) {
                RecyclerView all = ((MessageTemplateFragment) page).binding.recyclerView;
                assertEquals("Hi, How are you?", ((TextView) all.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            }
        }
    }
}
