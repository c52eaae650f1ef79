package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecoverChatBinding;
import app.ui2.MainChatAdapter;
import chat.db.ChatRepository;

import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.ChatModel;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Lists recovered chats, one row per sender name. It shows a permission prompt until this package
 * is an enabled notification listener.
 */
public class RecoverChatFragment extends Fragment implements MainChatAdapter.MainChatListener {
    public MainChatAdapter adapter;
    public ArrayList<ChatModel> uniqueChats = new ArrayList<>();
    public RecoverChatBinding binding;
    public ArrayList allChats = new ArrayList();

    public RecoverChatFragment() {
        // The receiver is built but never registered.
        new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String stringExtra = intent.getStringExtra("REFRESH");
                // matches requires the whole extra to be exactly "CHAT".
                if (stringExtra.matches("CHAT")) {
                    RecoverChatFragment.this.loadChats();
                    RecoverChatFragment.this.updateEmptyState();
                }
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_recover_chat, container, false);
        // i tracks the ID being looked up, so the exception names the first missing view.
        int i = R.id.btnPermission;
        LinearLayout btnPermission = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnPermission);
        if (btnPermission != null) {
            i = R.id.contentContainer;
            FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.contentContainer);
            if (contentContainer != null) {
                i = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                if (image != null) {
                    i = R.id.llLayout;
                    RelativeLayout llLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.llLayout);
                    if (llLayout != null) {
                        i = R.id.llPermission;
                        LinearLayout llPermission = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llPermission);
                        if (llPermission != null) {
                            i = R.id.not_found_layout;
                            RelativeLayout not_found_layout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.not_found_layout);
                            if (not_found_layout != null) {
                                i = R.id.recycler_view;
                                RecyclerView recycler_view = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                                if (recycler_view != null) {
                                    i = R.id.tvInfo;
                                    TextView tvInfo = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvInfo);
                                    if (tvInfo != null) {
                                        i = R.id.tv_title;
                                        TextView tv_title = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                        if (tv_title != null) {

                                            // image and tv_title must exist in the layout, even
                                            // though the binding does not keep them.
                                            this.binding = new RecoverChatBinding((RelativeLayout) inflate, btnPermission, contentContainer, llLayout, llPermission, not_found_layout, recycler_view, tvInfo);

                                            this.binding.btnPermission.setOnClickListener(new PermissionDialogClickListener(this));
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadChats() {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        // If loading throws before uniqueChats is replaced, the previous list stays and is shown
        // again.
        try {
            ChatRepository.INSTANCE.initDatabase(getContext());
            this.allChats = ChatRepository.INSTANCE.loadWhatsAppChats();
            new HashSet();
            // Reversing before deduplication keeps the last-loaded chat for each name. For
            // example, [A1, B1, A2] reversed is [A2, B1, A1], which leaves [A2, B1].
            Collections.reverse(this.allChats);
            this.uniqueChats = new ArrayList<>();
            try {
                ArrayList names = new ArrayList();
                // names.contains is a linear scan, so this loop is quadratic in the number of
                // chats.
                for (int i = 0; i < this.allChats.size(); i++) {
                    if (!names.contains(((ChatModel) this.allChats.get(i)).getName())) {
                        names.add(((ChatModel) this.allChats.get(i)).getName());
                        this.uniqueChats.add((ChatModel) this.allChats.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.uniqueChats != null) {
            if (this.uniqueChats.size() == 0){
                this.binding.notFoundLayout.setVisibility(View.VISIBLE);
            }else {
                this.binding.notFoundLayout.setVisibility(View.GONE);
                // The banner is loaded only when there is at least one chat.
                CustomAdsManager.loadBannerAdInto((AppCompatActivity) getActivity(), this.binding.contentContainer);

            }
            // When the fragment is not attached, the previous adapter (which may be null) is set
            // again.
            if (isAdded()) {
                this.adapter = new MainChatAdapter(getContext(), this.uniqueChats, this);
            }
            this.binding.recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Called on every resume and when request 1 returns. Each call schedules a new PulseRunnable
     * 2000 ms later, whatever the access state.
     */
    public final void checkNotificationAccess() {
        Handler handler = new Handler();
        handler.postDelayed(new PulseRunnable(this, handler), 2000);
        // The setting lists the enabled listener components. A null value, or one without this
        // package name, means access is off.
        String string = Settings.Secure.getString(requireContext().getContentResolver(), "enabled_notification_listeners");
        if (string == null || !string.contains(requireContext().getPackageName())) {
            this.binding.llPermission.setVisibility(View.VISIBLE);
            this.binding.llLayout.setVisibility(View.GONE);
            this.binding.tvInfo.setVisibility(View.GONE);
            return;
        }
        this.binding.llPermission.setVisibility(View.GONE);
        this.binding.llLayout.setVisibility(View.VISIBLE);
        this.binding.tvInfo.setVisibility(View.VISIBLE);
        this.allChats = new ArrayList();
        loadChats();
        updateEmptyState();
    }

    /**
     * uniqueChats is never null here: it starts as an empty list and is only ever replaced by new
     * lists.
     */
    public final void updateEmptyState() {
        if (this.uniqueChats.size() == 0) {
            this.binding.notFoundLayout.setVisibility(View.VISIBLE);
            this.binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        this.binding.notFoundLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from request 1 reads notification access again.
        if (requestCode == 1) {
            checkNotificationAccess();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        checkNotificationAccess();
    }


}
