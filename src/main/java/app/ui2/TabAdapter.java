package app.ui2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LayoutInflation;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;
import com.pelvavex.gbchattools.model.ParentItemModel;

import java.util.List;

/**
 * Category tabs for avatar editing. selectedIndex starts at 0 and marks the highlighted tab.
 */
public final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public int selectedIndex = 0;
    public final List<ParentItemModel> items;
    public final Activity activity;
    public final TabListener listener;


    /**
     * The listener is stored as TabListener, but the click handler casts it back to
     * CategoryListener. It must stay that type.
     */
    public TabAdapter(Activity activity2, List<ParentItemModel> items2, MainEditAvatarActivity.CategoryListener listener2) {
        this.items = items2;
        this.activity = activity2;
        this.listener = listener2;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflation.inflate(parent, R.layout.parent_item, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabViewHolder viewHolder = (TabViewHolder) holder;
        Drawable background = selectedIndex == position
                ? this.activity.getResources().getDrawable(R.drawable.top_tab_adapter_select)
                : this.activity.getResources().getDrawable(R.drawable.top_tab_adapter_unselect);

        viewHolder.container.setBackground(background);
        // Rows are marked non-recyclable, so RecyclerView does not reuse these views for other
        // positions.
        viewHolder.setIsRecyclable(false);

        ParentItemModel item = items.get(position);
        // The icon is set only when the item has a base icon. Otherwise the row keeps whatever its
        // layout shows.
        if (item.isBaseIcon()) {
            viewHolder.icon.setImageResource(item.getBaseIcon());
        }

        // Show "New" badge if item is new
        viewHolder.newBadge.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        // The click handler keeps this position and item from bind time.
        viewHolder.icon.setOnClickListener(new AvatarSelectClickListener(this, position, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface TabListener {
    }

    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView newBadge;
        public final RelativeLayout container;

        public TabViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.parent_item_title);
            this.newBadge = itemView.findViewById(R.id.ic_new);
            this.container = itemView.findViewById(R.id.ic_freamelayout);
        }
    }
}
