package callback;

import com.pelvavex.gbchattools.model.CountryModel;

/**
 * Told of the country picked in a CountryPicker's list.
 */
public interface CountryDialogListener {
    void onCountrySelected(CountryModel countryModel);
}
