/*
 * Reports the tapped country row to the adapter's listener.
 */
package app.ui2;

import android.view.View;

public final class CountryClickListener implements View.OnClickListener {
    public final CountryListAdapter adapter;
    public final CountryListAdapter.CountryViewHolder holder;

    public CountryClickListener(CountryListAdapter countryListAdapter, CountryListAdapter.CountryViewHolder countryViewHolder) {
        this.adapter = countryListAdapter;
        this.holder = countryViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at tap time, so the reported country matches the row even after the
        // list shifts.
        this.adapter.listener.onCountrySelected(this.adapter.countries.get(this.holder.getAdapterPosition()));
    }
}
