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

// Fragment that displays a list of festival greetings.
public final class FestivalFragment extends Fragment {
  public final Activity activity;
  public FragmentAllBinding binding;
  /**
   * The first entry is one string joined from three literals, so messages has four entries,
   * matching categories.
   */
  public final String[] messages = {
    "A Festival full of sweet memories,A sky full of lights,"
        + "Mouth full of sweets,And heart full of joy."
        + "Wishing you all a Very Happy Diwali",
    "Celebrate life,not just festivals.",
    "Share Our similarities.Celebrate our differences.",
    "Life every day as if it is a festival.Turn your life into a celebration.",
  };

  /**
   * Must be at least as long as messages: onCreateView reads categories[i] for every message
   * index, and a shorter array throws ArrayIndexOutOfBoundsException.
   */
  public final String[] categories = {"Festivals", "Festivals", "Festivals", "Festivals"};
  public final ArrayList<ChatMessage> items = new ArrayList<>();

  public FestivalFragment(Activity activity) {
    this.activity = activity;
  }

  /** For the framework's recreation; the list takes the activity the fragment is attached to. */
  public FestivalFragment() {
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
    this.binding.floatingAddButton.setOnClickListener(new DialogOpenClickListener(this));
    return binding.rootView;
  }
}
