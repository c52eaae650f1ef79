package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import chat.db.WaToolsOpenHelper;
import com.pelvavex.gbchattools.activities.CountryCodeSelectionActivity;
import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import share.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StatusListFragment2Test {

    private static void fillAndSave(FragmentManager fm, String message) {
        shadowOf(Looper.getMainLooper()).idle();
        View form = ((DialogFragment) fm.findFragmentByTag("Dialog Fragment")).getView();
        ((EditText) form.findViewById(R.id.messageEditText)).setText(message);
        ((EditText) form.findViewById(R.id.contactnameEditText)).setText("Bob");
        ((EditText) form.findViewById(R.id.hashTagEditText)).setText("9876543210");
        form.findViewById(R.id.save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(StatusListFragment2 fragment) {
        RecyclerView list = fragment.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void aSavedReplyIsListedSentEditedAndDeleted() throws Exception {
        AppConfig.mode = 0;
        FragmentHost.installApp("com.whatsapp", Intent.ACTION_VIEW, null);
        FragmentHost host = FragmentHost.start();
        StatusListFragment2 fragment = host.show(new StatusListFragment2(host));
        assertEquals(View.VISIBLE, fragment.binding.tvNoResult.getVisibility());

        fragment.binding.floatingAddButton.performClick();
        fillAndSave(fragment.getChildFragmentManager(), "");
        assertEquals(0, new WaToolsOpenHelper(host).getHashtags().size()); // an empty message is refused
        View form = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("Dialog Fragment")).getView();
        form.findViewById(R.id.llCountry).performClick();
        Intent pickCountry = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CountryCodeSelectionActivity.class.getName(), pickCountry.getComponent().getClassName());
        shadowOf(host).receiveResult(pickCountry, Activity.RESULT_OK, new Intent().putExtra("code", "+44"));
        fillAndSave(fragment.getChildFragmentManager(), "See you");
        assertEquals("Message: See you", ((TextView) row(fragment).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("To :Bob", ((TextView) row(fragment).findViewById(R.id.tv_type)).getText().toString());

        row(fragment).findViewById(R.id.ivWp).performClick();
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=449876543210&text=See+you", sent.getDataString());

        row(fragment).findViewById(R.id.ivMore).performClick();
        FragmentHost.clickPopupItem("Edit");
        fillAndSave(host.getSupportFragmentManager(), "Running late");
        assertEquals(1, new WaToolsOpenHelper(host).getHashtags().size());
        assertEquals(1, fragment.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("Message: Running late", ((TextView) row(fragment).findViewById(R.id.tv_title)).getText().toString());

        row(fragment).findViewById(R.id.ivMore).performClick();
        FragmentHost.clickPopupItem("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new WaToolsOpenHelper(host).getHashtags().isEmpty());
        assertEquals(0, fragment.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void afterTheTemplatesScreenANewReplyIsListedAtOnce() {
        Robolectric.buildActivity(HomeMenuOpenActivity.class, new Intent().putExtra("isFrom", 2)).setup().destroy();
        HomeMenuOpenActivity quickReply = Robolectric.buildActivity(HomeMenuOpenActivity.class,
                new Intent().putExtra("isFrom", 5)).setup().get();
        StatusListFragment2 fragment = (StatusListFragment2) quickReply.fragment;
        fragment.binding.floatingAddButton.performClick();
        fillAndSave(fragment.getChildFragmentManager(), "On my way");
        assertEquals(1, fragment.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedScreenEditsItsRepliesInItsOwnActivity() throws Exception {
        AppConfig.mode = 0;
        FragmentHost host = FragmentHost.start();
        host.show(new StatusListFragment2(host));
        FragmentHost recreated = (FragmentHost) host.controller.recreate().get();
        StatusListFragment2 fragment = (StatusListFragment2) recreated.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.floatingAddButton.performClick();
        fillAndSave(fragment.getChildFragmentManager(), "See you");
        row(fragment).findViewById(R.id.ivMore).performClick();
        FragmentHost.clickPopupItem("Edit");
        fillAndSave(recreated.getSupportFragmentManager(), "Running late");
        assertEquals("Message: Running late", ((TextView) row(fragment).findViewById(R.id.tv_title)).getText().toString());
    }
}
