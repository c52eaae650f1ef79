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

// Fragment that displays a list of greeting messages.
public final class GreetingsFragment extends Fragment {
  public final Activity activity;
  public FragmentAllBinding binding;
  /**
   * Each string becomes one list row, shown in this order.
   */
  public final String[] messages = {
    "Hi, How are you?",
    "Where are you?",
    "When will you reach?",
    "I have reached home.",
    "Have you had dinner?",
    "Where will we meet?",
  };

  /**
   * Must hold at least as many entries as messages, because onCreateView pairs messages[i] with
   * categories[i]; a message without a category throws ArrayIndexOutOfBoundsException.
   */
  public final String[] categories = {"Greetings", "Greetings", "Greetings", "Greetings",
    "Greetings", "Greetings"};
  public final ArrayList<ChatMessage> items = new ArrayList<>();

  public GreetingsFragment(Activity activity) {
    this.activity = activity;
  }

  /** For the framework's recreation; the list takes the activity the fragment is attached to. */
  public GreetingsFragment() {
    this(null);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentAllBinding.inflate(inflater, container);
    // Built afresh for each view, as the fragment outlives its view in the pager.
    items.clear();
    for (int i = 0; i < messages.length; i++) {
      items.add(new ChatMessage(messages[i], categories[i]));
    }
    ChatMessageAdapter adapter = new ChatMessageAdapter(getActivity(), items);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    binding.recyclerView.setAdapter(adapter);
    this.binding.floatingAddButton.setOnClickListener(new DialogOpenClickListener2(this));
    return binding.rootView;
  }
}
