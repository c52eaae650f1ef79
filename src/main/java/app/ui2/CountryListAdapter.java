package app.ui2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.country.CountryDialogListener;
import app.util.LayoutInflation;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.CountryModel;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lists countries with their flag and dialing code. The row equal to selectedCountry shows a check
 * icon, and listener must be set before rows are clicked.
 */
public final class CountryListAdapter extends RecyclerView.e_2 {
    public CountryDialogListener listener;
    public ArrayList<CountryModel> countries;
    public CountryModel selectedCountry;

    public static final class CountryViewHolder extends RecyclerView.b0_2 {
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
    public final RecyclerView.b0_2 g(RecyclerView recyclerView, int i) {
        return new CountryViewHolder(LayoutInflation.inflate(recyclerView, R.layout.list_item_country, recyclerView, false));
    }

    @Override
    public final void f(RecyclerView.b0_2 viewHolder, int i) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        TextView textView = holder.countryName;
        ImageView imageView = holder.flag;
        View view = holder.u;
        CountryModel countryModel = this.countries.get(i);
        textView.setText(countryModel.getCountryName());
        CountryModel countryModel2 = this.countries.get(i);
        holder.isdCode.setText(countryModel2.getCountryISD());
        // getCountryFlag returns an Integer. A null value fails when unboxed, and so does a
        // resource that setImageResource cannot load; both fall through to the Glide path below.
        try {
            CountryModel countryModel3 = this.countries.get(i);
            imageView.setImageResource(countryModel3.getCountryFlag());
        } catch (Exception unused) {
            // Fall back to Glide, keyed by app version and night mode
            com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.f(view.getContext());
            CountryModel countryModel4 = this.countries.get(i);
            Integer flagResource = countryModel4.getCountryFlag();
            com.bumptech.glide.l_2 builder = new com.bumptech.glide.l_2<>(requestManager.u, requestManager, Drawable.class, requestManager.v);
            com.bumptech.glide.l_2 request = builder.H(flagResource);
            Context context = builder.U;
            String packageName = context.getPackageName();
            // Version keys are cached per package name, so package info is read at most once per
            // process. putIfAbsent keeps the first key if two binds race, and the winner is then
            // used.
            ConcurrentHashMap versionCache = t3.b_2.a;
            y2.f_2 versionKey = (y2.f_2) versionCache.get(packageName);
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }
                // If package info cannot be read, a random UUID is used as the version. The key is
                // then new on every process start, so earlier cached images are not reused.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                t3.d_2 newKey = new t3.d_2(version);
                versionKey = (y2.f_2) versionCache.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // 0x30 is the night-mode mask of uiMode. Day and night themes therefore get separate
            // cache signatures.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            t3.a_2 signature = new t3.a_2(nightMode, versionKey);
            ((com.bumptech.glide.l_2) request.A((q3.h_2) new q3.h_2().s(signature)).n(R.drawable.afghanistan)).E(imageView);
        }

        view.setOnClickListener(new CountryClickListener(this, holder));
        CountryModel countryModel5 = this.selectedCountry;
        // Visibility is set on both branches, so a recycled row never keeps a stale check. A null
        // selection hides the check on every row.
        if (countryModel5 == null || !this.countries.get(i).equals(countryModel5)) {
            holder.selectIcon.setVisibility(8);
        } else {
            holder.selectIcon.setVisibility(0);
        }
    }

    @Override
    public final int a() {
        return this.countries.size();
    }
}
