package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.binding.FragmentAllBinding;
import app.ui2.ChatMessageAdapter;
import com.pelvavex.gbchattools.model.ChatMessage;

public final class OfferFragment extends Fragment {
    public OfferFragment(Activity activity) {
        offerMessages = new String[]{"Buckles up for the mega offer sakes.", "Enjoy this holiday with huge discounts.", "Get whatever your heart desires.", "The mega offer sale is here.Where are you?"};
        offerTitles = new String[]{"Sales", "Sales", "Sales", "Sales"};
        offers = new ArrayList<>();
        this.activity = activity;
    }

    /** For the framework's recreation; the list takes the activity the fragment is attached to. */
    public OfferFragment() {
        this(null);
    }


    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup viewgroup, Bundle bundle) {
        int i = 0;
        binding = FragmentAllBinding.inflate(inflate, viewgroup);
        // Built afresh for each view, as the fragment outlives its view in the pager.
        offers.clear();
        while (i < offerMessages.length) {
            offers.add(new ChatMessage(offerMessages[i], offerTitles[i]));
            ++i;
        }
        ChatMessageAdapter adap = new ChatMessageAdapter(getActivity(), offers);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        binding.recyclerView.setAdapter(adap);
        binding.floatingAddButton.setOnClickListener(new ShowDialogClickListener(this));
        return binding.rootView;
    }

    public final Activity activity;
    public FragmentAllBinding binding;
    public final String[] offerMessages;
    public final String[] offerTitles;
    public final ArrayList<ChatMessage> offers;
}
