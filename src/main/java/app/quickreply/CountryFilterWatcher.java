/*
 * Filters the country picker's list as the user types. After every edit it parses the whole
 * country asset again and builds a CountryModel for each entry. Only entries whose name, code or
 * dialling code contain the query, ignoring case, are handed to the picker's adapter, and the
 * adapter is then told to redraw.
 */
package app.quickreply;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.pelvavex.gbchattools.utils.CountryCodesJson;
import com.pelvavex.gbchattools.custom.CountryPicker;
import com.pelvavex.gbchattools.model.CountryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui2.CountryListAdapter;

public final class CountryFilterWatcher implements TextWatcher {
    public final CountryPicker picker;

    public CountryFilterWatcher(CountryPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = editable.toString();
        CountryListAdapter countryAdapter = picker.countryAdapter;
        Context context = picker.getContext();
        ArrayList<CountryModel> list;
        try {
            JSONObject root = new JSONObject(CountryCodesJson.loadJSONFromAsset(context));
            JSONArray countryArray = root.getJSONArray("countryCodes");
            list = new ArrayList<>();
            for (int i = 0; i < countryArray.length(); i++) {
                JSONObject countryJson = countryArray.getJSONObject(i);
                CountryModel country = new CountryModel();
                country.setCountryCode(countryJson.getString("country_code"));
                country.setCountryName(countryJson.getString("country_name"));
                country.setCountryISD(countryJson.getString("dialling_code"));
                // The flag name from the asset is looked up as a drawable in this package; a name
                // with no matching drawable yields 0.
                country.setCountryFlag(context.getResources().getIdentifier(countryJson.getString("country_flag"), "drawable", context.getPackageName()));
                // Each field is lowercased, as is the query: the query "Ja" becomes "ja" and
                // matches the name "Japan". An empty query is contained in every string, so it
                // keeps every entry.
                if (country.getCountryName().toLowerCase().contains(query.toLowerCase()) || country.getCountryCode().toLowerCase().contains(query.toLowerCase()) || country.getCountryISD().toLowerCase().contains(query.toLowerCase())) {
                    list.add(country);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSONException the adapter is given null instead of a partial list.
            list = null;
        }
        countryAdapter.countries = list;
        countryAdapter.notifyDataSetChanged();
    }
}
