/*
 * Shows a searchable list of languages, each with a flag, a name and a selection dot, and tracks
 * one selected row. languageFilter narrows the visible languages list by matching against the full
 * allLanguages snapshot taken at construction. The flag is chosen by looking up allLanguages, so
 * it does not change as the list is filtered. Until selectPosition is called, binding marks the
 * row whose tag matches the saved language tag as selected. Each bound row gets a
 * LanguageClickListener holding its position.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LayoutInflation;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.LanguageModel;
import share.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements Filterable {


    /**
     * True from construction until selectPosition is called; while it is true, binding a row whose
     * tag equals the saved tag makes that row the selected one.
     */
    public boolean preselectPending = false;


    public final Activity activity;
    public final List<LanguageModel> languages;
    /**
     * Unfiltered snapshot of the languages at construction. Filtering builds its results from this
     * list, while languages itself is cleared and refilled.
     */
    public final ArrayList allLanguages;

    /**
     * -1 means no row is selected; any other value is an index into the current, possibly
     * filtered, languages list.
     */
    public int selectedPosition = -1;
    public final LanguageListener listener;


    public final AppPreferences prefs;

    public final Filter languageFilter = new Filter() {
        @Override // android.widget.Filter
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList filteredList = new ArrayList();
            // An empty or null query restores the full list.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(LanguageAdapter.this.allLanguages);

            } else {
                // Matching is a case-insensitive substring test with the query trimmed, so a query
                // of " EN " becomes "en" and matches any language whose text contains it in any
                // case.
                String query = constraint.toString().toLowerCase().trim();
                Iterator iterator = LanguageAdapter.this.allLanguages.iterator();
                while (iterator.hasNext()) {
                    LanguageModel model = (LanguageModel) iterator.next();
                    if (model.getLanguage().toLowerCase().contains(query)) {
                        filteredList.add(model);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override // android.widget.Filter
        public void publishResults(CharSequence constraint, FilterResults results) {
            int selected = LanguageAdapter.this.selectedPosition;
            // The selected model is captured before the list is cleared, because the old index
            // would otherwise point into the new list.
            Object selectedLanguage = selected >= 0 && selected < LanguageAdapter.this.languages.size() ? LanguageAdapter.this.languages.get(selected) : null;
            LanguageAdapter.this.languages.clear();
            LanguageAdapter.this.languages.addAll((List) results.values);
            // The selection follows its language to its new row, or none when it is filtered out.
            LanguageAdapter.this.selectedPosition = LanguageAdapter.this.languages.indexOf(selectedLanguage);
            LanguageAdapter.this.notifyDataSetChanged();
        }
    };

    public LanguageAdapter(Activity activity, ArrayList<LanguageModel> languages, LanguageListener listener) {
        this.preselectPending = true;
        this.activity = activity;
        this.listener = listener;
        this.languages = languages;
        // A copy is made so that clearing the shown list during filtering does not also empty the
        // source of future filters.
        this.allLanguages = new ArrayList(languages);
        this.prefs = new AppPreferences(activity);
    }

    @Override
    public int getItemCount() {
        List<LanguageModel> list = this.languages;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return this.languageFilter;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflation.inflate(parent, R.layout.adapt_language_list, parent, false);
        return new LanguageViewHolder(view);
    }

    @SuppressLint("RecyclerView") @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        LanguageModel language = languages.get(position);
        viewHolder.title.setText(language.getLanguage());
        viewHolder.subtitle.setText(language.getLanguageName());
        // The flag follows the language's place in allLanguages: 1 Hindi, 2 French, 3 German, 4 Portuguese, 5
        // Indonesian, 6 Italian, 7 Spanish, and English for any other position.
        int flagPosition = allLanguages.indexOf(language);
        viewHolder.flag.setImageResource(flagPosition == 1 ? R.drawable.ic_hindi : flagPosition == 2 ? R.drawable.ic_french : flagPosition == 3 ? R.drawable.ic_german : flagPosition == 4 ? R.drawable.ic_portuguese : flagPosition == 5 ? R.drawable.ic_indonesian : flagPosition == 6 ? R.drawable.ic_italian : flagPosition == 7 ? R.drawable.ic_spanish : R.drawable.ic_english);

        // Preselection from the saved tag runs on every bind until it is switched off, so the
        // matching row regains selection whenever it is bound.
        if (preselectPending && prefs.getLanguageTag().equals(language.getTag())) {
            selectedPosition = position;
        }

        // Selected rows get the filled dot, the highlighted background and the button colour. All
        // other rows get the empty dot and the default look, which resets rows that are reused.
        if (selectedPosition == position) {
            viewHolder.selectIcon.setImageResource(R.drawable.ic_select_lang_dot);
            viewHolder.container.setBackground(this.activity.getResources().getDrawable(R.drawable.b_lang_select_bg));
            viewHolder.title.setTextColor(this.activity.getResources().getColor(R.color.btnColor));
        } else {
            viewHolder.selectIcon.setImageResource(R.drawable.ic_un_select_lang_dot);
            viewHolder.title.setTextColor(this.activity.getResources().getColor(R.color.textColor));
            viewHolder.container.setBackground(this.activity.getResources().getDrawable(R.drawable.box_unselected_language));
        }

        // The captured position is the bind-time index; it stays valid only until the list is
        // filtered again, which redraws every row.
        viewHolder.itemView.setOnClickListener(new LanguageClickListener(this, position));

    }

    /**
     * Marks position as the selected row and redraws the list, replacing any saved-language
     * preselection.
     */
    public void selectPosition(int position) {
        // Clearing the flag stops the saved tag from overriding the user's pick on later binds.
        preselectPending = false;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface LanguageListener {
        void onLanguageClick(int position);
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final ImageView selectIcon;
        public final RelativeLayout container;
        public final TextView title;
        public final TextView subtitle;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            this.selectIcon = itemView.findViewById(R.id.iv_select);
            this.title = itemView.findViewById(R.id.text1);
            this.subtitle = itemView.findViewById(R.id.text2);
            this.container = itemView.findViewById(R.id.layout);
            this.flag = itemView.findViewById(R.id.iv_flag);
        }
    }
}
