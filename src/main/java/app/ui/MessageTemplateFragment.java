package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FragmentAllBinding;
import app.ui2.ChatMessageAdapter;

import com.pelvavex.gbchattools.model.ChatMessage;

import java.util.ArrayList;

public final class MessageTemplateFragment extends Fragment {
    public final Activity activity;
    public FragmentAllBinding binding;
    /**
     * messages and categories are parallel arrays: categories[i] labels messages[i]. Both must
     * keep the same length, which is 14 now.
     */
    public final String[] messages = {"Hi, How are you?", "Where are you?", "When will you reach?", "I have reached home.", "Have you had dinner?", "Where will we meet?", "A Festival full of sweet memories,A sky full of lights,Mouth full of sweets,And heart full of joy.Wishing you all a Very Happy Diwali", "Celebrate life,not just festivals.", "Share Our similarities.Celebrate our differences.", "Life every day as if it is a festival.Turn your life into a celebration.", "Buckles up for the mega offer sakes.", "Enjoy this holiday with huge discounts.", "Get whatever your heart desires.", "The mega offer sale is here.Where are you?"};
    public final String[] categories = {"Greetings", "Greetings", "Greetings", "Greetings", "Greetings", "Greetings", "Festivals", "Festivals", "Festivals", "Festivals", "Sales", "Sales", "Sales", "Sales"};
    public final ArrayList<ChatMessage> templates = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentAllBinding.inflate(inflater, container);
        int i = 0;
        // Builds one ChatMessage for each message and category pair into the templates field,
        // afresh for each view, as the fragment outlives its view in the pager.
        this.templates.clear();
        while (true) {
            String[] strArr = this.messages;
            if (i >= strArr.length) {
                break;
            }
            this.templates.add(new ChatMessage(strArr[i], this.categories[i]));
            i++;
        }
        this.binding.floatingAddButton.setOnClickListener(new TemplateDialogClickListener(this));
        ChatMessageAdapter chatMessageAdapter = new ChatMessageAdapter(getActivity(), this.templates);
        // Fixed size tells RecyclerView that the list's own size does not depend on the adapter
        // contents.
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.binding.recyclerView.setAdapter(chatMessageAdapter);
        return this.binding.rootView;
    }

    /**
     * The adapter takes the activity the fragment is attached to, which a fragment the framework
     * recreates (with the constructor below, and no activity here) has as well.
     */
    public MessageTemplateFragment(Activity activity) {
        this.activity = activity;
    }

    public MessageTemplateFragment() {
        this(null);
    }
}
