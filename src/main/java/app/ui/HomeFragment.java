package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeBinding;
import app.listeners.AvatarClickListener;
import app.ui2.ChatHistoryAdapter;
import chat.db.WaToolsOpenHelper;

import app.binding.ViewBindings;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.PhoneNumberItem;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import java.util.ArrayList;

/**
 * Home screen with a phone number entry, a stored chat history list and a set of feature tiles,
 * each wired to its own click listener.
 */
public class HomeFragment extends Fragment {

    /**
     * The tile click listeners read this into a local.
     */
    public static final int DEFAULT_REQUEST = 0;
    public HomeBinding binding;
    public WaToolsOpenHelper repository;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        // i always holds the ID being looked up, so the exception names the first view missing
        // from the layout.
        int i = R.id.ccp;
        CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(inflate, R.id.ccp);
        if (ccp != null) {
            i = R.id.edt_no;
            EditText edt_no = (EditText) ViewBindings.findChildViewById(inflate, R.id.edt_no);
            if (edt_no != null) {
                i = R.id.imgPhone;
                ImageView imgPhone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgPhone);
                if (imgPhone != null) {
                    i = R.id.ll_create_status;
                    LinearLayout ll_create_status = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_create_status);
                    if (ll_create_status != null) {
                        i = R.id.ll_downloaded;
                        LinearLayout ll_downloaded = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_downloaded);
                        if (ll_downloaded != null) {
                            i = R.id.ll_message_template;
                            LinearLayout ll_message_template = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_message_template);
                            if (ll_message_template != null) {
                                i = R.id.ll_quick_reply;
                                LinearLayout ll_quick_reply = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_quick_reply);
                                if (ll_quick_reply != null) {
                                    i = R.id.ll_recover_message;
                                    LinearLayout ll_recover_message = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_recover_message);
                                    if (ll_recover_message != null) {
                                        i = R.id.ll_split_long;
                                        LinearLayout ll_split_long = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_split_long);
                                        if (ll_split_long != null) {
                                            i = R.id.ll_status_for_wu;
                                            LinearLayout ll_status_for_wu = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_status_for_wu);
                                            if (ll_status_for_wu != null) {
                                                i = R.id.ll_text_edit;
                                                LinearLayout ll_text_edit = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_text_edit);
                                                if (ll_text_edit != null) {
                                                    i = R.id.ll_wp_web;
                                                    LinearLayout ll_wp_web = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_wp_web);
                                                    if (ll_wp_web != null) {
                                                        i = R.id.rvSendFile;
                                                        RecyclerView rvSendFile = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvSendFile);
                                                        if (rvSendFile != null) {
                                                            // The layout root must be a RelativeLayout, or this
                                                            // cast throws.
                                                            RelativeLayout root = (RelativeLayout) inflate;
                                                            this.binding = new HomeBinding(root, ccp, edt_no, imgPhone, ll_create_status, ll_downloaded, ll_message_template, ll_quick_reply, ll_recover_message, ll_split_long, ll_status_for_wu, ll_text_edit, ll_wp_web, rvSendFile);

                                                            Context context = getContext();
                                                            // A new WaToolsOpenHelper is created every time the
                                                            // view is created.
                                                            this.repository = new WaToolsOpenHelper(context);


                                                            // Read permission is requested on every view
                                                            // creation, before the history is queried.
                                                            PermissionHelper.requestReadPermissions((AppCompatActivity) getActivity());
                                                            // The list gets an adapter only when stored history
                                                            // exists. With no history, rvSendFile is left
                                                            // without one.
                                                            if (this.repository.getStoredChatHistory().size() > 0) {

                                                                getContext();
                                                                ArrayList<PhoneNumberItem> storedChatHistory = this.repository.getStoredChatHistory();

                                                                ChatHistoryAdapter chatHistoryAdapter = new ChatHistoryAdapter(storedChatHistory);
                                                                this.binding.historyRecyclerView.setAdapter(chatHistoryAdapter);
                                                            }
                                                            // Tile names and listener names do not match (for
                                                            // example, llSplitLong gets ContactAdClickListener).
                                                            // Change this wiring by view ID, not by name.
                                                            this.binding.imgPhone.setOnClickListener(new SendMessageClickListener(this));
                                                            this.binding.llSplitLong.setOnClickListener(new ContactAdClickListener(this));
                                                            this.binding.llMessageTemplate.setOnClickListener(new AdGatedFragmentClickListener(this));
                                                            this.binding.llQuickReply.setOnClickListener(new RewardAdClickListener(this));
                                                            this.binding.llTextEdit.setOnClickListener(new InterstitialAdClickListener(this));
                                                            this.binding.llRecoverMessage.setOnClickListener(new BannerAdClickListener(this));
                                                            this.binding.llCreateStatus.setOnClickListener(new NativeAdClickListener(this));
                                                            this.binding.llStatusForWu.setOnClickListener(new ConsentClickListener(this));
                                                            this.binding.llDownloaded.setOnClickListener(new ShareAdClickListener(this));
                                                            this.binding.llWpWeb.setOnClickListener(new AvatarClickListener(1, this));
                                                            return (RelativeLayout) this.binding.root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
