package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.binding.FragmentAllBinding;
import app.ui2.QuickReplyAdapter;
import chat.db.WaToolsOpenHelper;
import com.pelvavex.gbchattools.model.ChatMessage;

public final class StatusListFragment2 extends Fragment {
    static {
        new ArrayList<>();
    }

        public StatusListFragment2(Activity activity) {
            StatusListFragment2.context = activity;
    }

    /** For the framework's recreation; onCreateView sets context. */
    public StatusListFragment2() {
    }

    @Override
    public final void setUserVisibleHint(boolean b) {
        super.setUserVisibleHint(b);
        if (b) {
            refreshList();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle bundle) {
        binding = FragmentAllBinding.inflate(inflate, container);
        // The activity shown in, also for a fragment the framework recreated.
        context = requireActivity();
        refreshList();

        binding.floatingAddButton.setOnClickListener(new ShowDialogSecondClickListener(this));
        return binding.rootView;
    }

    public static void refreshList() {
        WaToolsOpenHelper dataBaseHelper = new WaToolsOpenHelper(context);
        if(dataBaseHelper.getHashtags().size() > 0) {
            binding.tvNoResult.setVisibility(View.GONE);
            ArrayList<ChatMessage> array = dataBaseHelper.getHashtags();
            QuickReplyAdapter quickReplyAdapter = new QuickReplyAdapter(context, array);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            binding.recyclerView.setAdapter(quickReplyAdapter);
        } else {
            binding.tvNoResult.setVisibility(View.VISIBLE);
        }
    }

    public static FragmentAllBinding binding;
    public static Context context;
}
