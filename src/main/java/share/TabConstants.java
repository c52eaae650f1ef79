/*
 * Caption tab data: the tab titles in order, the string array behind each tab after the first, and
 * getTitles, which merges every array into one list.
 */
package share;

import android.content.res.Resources;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The captions screen's tabs: TITLES[0] is every caption, TITLES[n] the string array
 * TITLE_ARRAY_IDS[n - 1].
 */
public final class TabConstants {
    public static final String[] TITLES = {"All", "Love", "Sad", "Attitude", "Friendship", "Life", "Motivation",
            "Funny", "Happy", "Birthday", "Good Morning", "Good Night", "Festival"};

    /**
     * Twelve ids, one fewer than TITLES: index i here belongs to TITLES[i + 1], so both arrays
     * must change together.
     */
    public static final int[] TITLE_ARRAY_IDS = {R.array.captions_love, R.array.captions_sad, R.array.captions_attitude,
            R.array.captions_friendship, R.array.captions_life, R.array.captions_motivation, R.array.captions_funny,
            R.array.captions_happy, R.array.captions_birthday, R.array.captions_good_morning, R.array.captions_good_night,
            R.array.captions_festival};

    /** The captions of every tab, in tab order. */
    public static String[] getTitles(Resources resources) {
        List<String> all = new ArrayList<>();
        // Arrays are appended in id order, so love captions come first and festival last;
        // duplicates across arrays are kept.
        for (int id : TITLE_ARRAY_IDS) {
            all.addAll(Arrays.asList(resources.getStringArray(id)));
        }
        return all.toArray(new String[0]);
    }
}
