/*
 * Forwards a country chosen in the picker dialog. Only when the picker has a countrySelectListener
 * does it record the choice as the adapter's selected country, redraw the list and pass the model
 * on; with no listener the click changes nothing.
 */
package app.quickreply;

import com.pelvavex.gbchattools.custom.CountryPicker;
import com.pelvavex.gbchattools.model.CountryModel;

import app.ui2.CountryListAdapter;
import callback.CountryDialogListener;

public final class CountrySelectListener implements CountryDialogListener {
    public final CountryPicker picker;

    public CountrySelectListener(CountryPicker countryPicker) {
        picker = countryPicker;
    }

    @Override
    public final void onCountrySelected(CountryModel countryModel) {
        if (picker.countrySelectListener != null) {
            CountryListAdapter countryAdapter = picker.countryAdapter;
            countryAdapter.selectedCountry = countryModel;
            countryAdapter.notifyDataSetChanged();
            picker.countrySelectListener.onCountrySelected(countryModel);
        }
    }
}
