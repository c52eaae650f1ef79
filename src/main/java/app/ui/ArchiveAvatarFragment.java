package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvavex.gbchattools.activities.MyAvatarActivity;
import com.savestatus.downloadstatus.videosaver.directchat.R;

/**
 * The Avatar tab (page 3 of MainActivity): Create opens the avatar maker on its default set, a style
 * tile on that cartoon set (both behind the ad gate); My avatars opens the saved avatars.
 */
public class ArchiveAvatarFragment extends Fragment {
    /** The cartoon set of the last style tile, "1".."4", sent to the maker as CARTOONPOS. */
    public String cartoonPos = "3";
    private final TextView[] styles = new TextView[4];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archive_avatar, container, false);
        int[] ids = {R.id.avatar_style_1, R.id.avatar_style_2, R.id.avatar_style_3, R.id.avatar_style_4};
        AvatarStyleClickListener openStyle = new AvatarStyleClickListener(this);
        for (int i = 0; i < ids.length; i++) {
            String pos = String.valueOf(i + 1);
            styles[i] = view.findViewById(ids[i]);
            styles[i].setOnClickListener(v -> {
                selectStyle(pos);
                openStyle.onClick(v);
            });
        }
        selectStyle(cartoonPos);
        view.findViewById(R.id.avatar_create).setOnClickListener(new AvatarCreateClickListener(this));
        view.findViewById(R.id.avatar_saved).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyAvatarActivity.class)));
        return view;
    }

    public void selectStyle(String pos) {
        cartoonPos = pos;
        for (int i = 0; i < styles.length; i++) {
            styles[i].setBackgroundResource(String.valueOf(i + 1).equals(pos) ? R.drawable.adapter_background_select : R.drawable.adapter_background);
        }
    }
}
