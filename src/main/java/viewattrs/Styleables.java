package viewattrs;

import com.savestatus.downloadstatus.videosaver.directchat.R;

/**
 * The app's custom view attributes. countryPicker: index 0 is whether the search field is shown.
 */
public final class Styleables {
    public static final int[] countryPicker = R.styleable.CountryPicker;
}
