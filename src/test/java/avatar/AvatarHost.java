package avatar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.robolectric.Robolectric;

/** A plain activity hosting one fragment, as MainActivity / HomeMenuOpenActivity host theirs. */
public class AvatarHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    public static AvatarHost host(Fragment fragment) {
        AvatarHost host = Robolectric.buildActivity(AvatarHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
