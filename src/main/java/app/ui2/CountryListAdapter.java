/*
 * Lists CountryModel entries with name, dialling code and flag, and shows a select icon on the one
 * equal to selectedCountry. Each row gets a CountryClickListener that passes the tapped country to
 * the public listener field, which must be set before any tap. selectedCountry is also public, so
 * the owner sets it and notifies the adapter to move the icon.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callback.CountryDialogListener;
import app.util.LayoutInflation;

import com.bumptech.glide.Glide;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.CountryModel;

import java.util.ArrayList;

public final class CountryListAdapter extends RecyclerView.Adapter {
    public CountryDialogListener listener;
    public ArrayList<CountryModel> countries;
    /**
     * Null means no row shows the select icon; rows compare against this value with equals.
     */
    public CountryModel selectedCountry;

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final TextView countryName;
        public final ImageView flag;
        public final TextView isdCode;
        public final ImageView selectIcon;

        public CountryViewHolder(View view) {
            super(view);
            this.countryName = (TextView) view.findViewById(R.id.textViewCountryName);
            this.isdCode = (TextView) view.findViewById(R.id.textViewISDCode);
            this.flag = (ImageView) view.findViewById(R.id.imageViewCountryFlag);
            this.selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

    public CountryListAdapter(ArrayList<CountryModel> countries) {
        this.countries = countries;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflation.inflate(parent, R.layout.list_item_country, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        TextView nameView = holder.countryName;
        ImageView flagView = holder.flag;
        View view = holder.itemView;
        CountryModel country = this.countries.get(position);
        nameView.setText(country.getCountryName());
        holder.isdCode.setText(country.getCountryISD());
        try {
            // getCountryFlag is used as a drawable resource id.
            flagView.setImageResource(country.getCountryFlag());
        } catch (Exception unused) {
            // If setting the resource directly throws, Glide loads the same id instead and shows
            // the afghanistan drawable while it loads.
            Integer flagResource = this.countries.get(position).getCountryFlag();
            Glide.with(view.getContext()).load(flagResource).placeholder(R.drawable.afghanistan).into(flagView);
        }

        // The listener holds the holder rather than the position, so it reads the current position
        // when tapped.
        view.setOnClickListener(new CountryClickListener(this, holder));
        CountryModel selected = this.selectedCountry;
        // Both branches set the icon's visibility, so a recycled row never keeps an old select
        // icon.
        if (selected == null || !this.countries.get(position).equals(selected)) {
            holder.selectIcon.setVisibility(View.GONE);
        } else {
            holder.selectIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.countries.size();
    }
}
