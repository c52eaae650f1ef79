/*
 * Inflates a country list screen into this LinearLayout and fills a vertical RecyclerView with
 * CountryModel entries parsed from the JSON text that CountryCodesJson returns. It also wires the
 * search, close and back icons to their listeners. The countryPickerSearch attribute decides
 * whether the search field filters the list through a CountryFilterWatcher or is hidden. The
 * adapter owns the selection: the getter and setter here read and write its selectedCountry, and
 * the adapter's listener is a CountrySelectListener that holds this picker.
 */
package com.pelvavex.gbchattools.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.CountryDialogListener;

import com.pelvavex.gbchattools.utils.CountryCodesJson;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.CountryModel;

import app.quickreply.CountryCodeBackListener;
import app.quickreply.CountryFilterWatcher;
import app.quickreply.CountrySelectListener;
import app.quickreply.HideShowLayoutListener;
import app.quickreply.ShowHideLayoutListener;
import app.ui2.CountryListAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Compound view that lists countries built from a bundled JSON document. Picks made in the list go
 * through the adapter's listener.
 */
public class CountryPicker extends LinearLayout
{
    public CountryListAdapter countryAdapter;
    /**
     * Set only by setCountrySelectListener; nothing in this class invokes it.
     */
    public CountryDialogListener countrySelectListener;
    /**
     * Read once in the constructor from the countryPickerSearch attribute and defaults to true
     * when the attribute is absent, so it cannot change after construction.
     */
    public final boolean searchEnabled;

    public CountryPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountryPicker);
        searchEnabled = array.getBoolean(R.styleable.CountryPicker_countryPickerSearch, true);
        // The boolean must be read before recycle, because recycling hands the TypedArray back for
        // reuse.
        array.recycle();
        // Inflates with this view as the parent, so the findViewById calls below find the inflated
        // children; moving them above this line would return null.
        inflate(getContext(), R.layout.lay_act_compound_country_select, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RelativeLayout main_layout = findViewById(R.id.rl_main);
        RelativeLayout search_layout = findViewById(R.id.rl_search);
        EditText search_editText = findViewById(R.id.search_edit_text);
        ImageView iv_search = findViewById(R.id.imgSearch);
        ImageView iv_close = findViewById(R.id.imgClose);
        ImageView iv_back = findViewById(R.id.imgBack);
        iv_search.setOnClickListener(new ShowHideLayoutListener(main_layout, search_layout));
        iv_close.setOnClickListener(new HideShowLayoutListener(main_layout, search_layout));
        iv_back.setOnClickListener(new CountryCodeBackListener());
        // Load the country list from the bundled JSON
        ArrayList<CountryModel> countryList = null;
        try
        {
            String countryJsonText = CountryCodesJson.loadJSONFromAsset(getContext());
            // The text must be an object holding a countryCodes array, and each entry needs
            // country_code, country_name, dialling_code and country_flag, or getString throws
            // JSONException.
            JSONObject obj = new JSONObject(countryJsonText);
            JSONArray countryCodes = obj.getJSONArray("countryCodes");
            countryList = new ArrayList<>();
            for (int i = 0; i < countryCodes.length(); i++)
            {
                JSONObject countryJson = countryCodes.getJSONObject(i);
                CountryModel countryModel = new CountryModel();
                countryModel.setCountryCode(countryJson.getString("country_code"));
                countryModel.setCountryName(countryJson.getString("country_name"));
                countryModel.setCountryISD(countryJson.getString("dialling_code"));
                // country_flag holds a drawable resource name; getIdentifier looks it up in the
                // named package and returns 0 when no drawable has that name, so such a country
                // gets flag id 0.
                countryModel.setCountryFlag(getContext().getResources().getIdentifier(countryJson.getString("country_flag"), "drawable", "com.savestatus.downloadstatus.videosaver.directchat"));
                countryList.add(countryModel);
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
            // One malformed entry drops the whole list, not only that entry, so the adapter below
            // is built with null.
            countryList = null;
        }
        countryAdapter = new CountryListAdapter(countryList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(countryAdapter);
        // With search off, the field is hidden and gets no watcher, so nothing filters the list.
        if (!searchEnabled)
        {
            search_editText.setVisibility(GONE);
        } else
        {
            search_editText.addTextChangedListener(new CountryFilterWatcher(this));
        }
        // The adapter's listener gets a reference to this picker and is set only after the adapter
        // is attached to the RecyclerView.
        countryAdapter.listener = new CountrySelectListener(this);
    }

    public CountryModel getSelectedCountry()
    {
        // Returns whatever the adapter holds now; this class changes that value only through
        // setSelectedCountry.
        return countryAdapter.selectedCountry;
    }

    public void setSelectedCountry(CountryModel selectedCountry)
    {
        countryAdapter.selectedCountry = selectedCountry;
        // The field is written directly rather than through an adapter method, so
        // notifyDataSetChanged is what makes the rows rebind and show the new selection.
        countryAdapter.notifyDataSetChanged();
    }

    public void setCountrySelectListener(CountryDialogListener countrySelectListener)
    {
        this.countrySelectListener = countrySelectListener;
    }
}
