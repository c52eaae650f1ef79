/*
 * Shows image hits as Glide-loaded pictures and routes taps through ImageClickListener. Two lists
 * are kept: models drives the rows, and paths holds the URLs of the hits that have one, which the
 * full-screen viewer gets as its list. loadModels rebuilds paths from a list of hits. selectMode,
 * fixed in the constructor, decides whether a tap views an image or returns it. Rows whose hit or
 * URL is null show a placeholder and take no taps.
 */
package app.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.ImageHit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ImageDetailsAdapter extends RecyclerView.Adapter<ImageDetailsAdapter.ImageDetailsViewHolder> {
    public final Activity activity;
    public final int layoutRes;
    public final ArrayList<String> paths = new ArrayList<>();
    /**
     * May be set to null, and getItemCount then reports zero rows.
     */
    public List<ImageHit> models = new ArrayList<>();
    public boolean selectMode = false;

    /**
     * Stored as the selectMode field, which ImageClickListener reads on every tap.
     */
    public ImageDetailsAdapter(Activity activity, boolean selectMode) {
        this.activity = activity;
        this.layoutRes = R.layout.lay_act_image_details;
        this.selectMode = selectMode;
    }

    @Override
    public final ImageDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutRes is the same layout for every row, so viewType is not consulted.
        return new ImageDetailsViewHolder(LayoutInflater.from(this.activity).inflate(this.layoutRes, parent, false));
    }

    @Override
    public final void onBindViewHolder(ImageDetailsViewHolder holder, int position) {
        final ImageHit model = models.get(position);
        // The progress bar is hidden on every bind, and Glide's placeholder shows until the
        // picture arrives.
        holder.progressBar.setVisibility(View.GONE);
        if (model != null && model.getWebformatURL() != null) {
            // centerCrop fills the view, and the same no-image drawable stands in both while
            // loading and when the load fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop().placeholder(R.drawable.ic_no_image_box)
                    .error(R.drawable.ic_no_image_box);
            Glide.with(this.activity).load(model.getWebformatURL())
                    .apply(options)
                    .into(holder.imageView);
            holder.itemView.setOnClickListener(new ImageClickListener(holder, position, model));
        } else {
            // A recycled row drops the image and the tap of the hit it showed before.
            Glide.with(this.activity).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.ic_no_image_box);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public final int getItemCount() {
        List<ImageHit> list = this.models;
        return list != null ? list.size() : 0;
    }

    public final class ImageDetailsViewHolder extends RecyclerView.ViewHolder {
        public final ImageDetailsAdapter adapter = ImageDetailsAdapter.this;
        public final ProgressBar progressBar;
        public final ImageView imageView;

        public ImageDetailsViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image_view);
            this.progressBar = view.findViewById(R.id.progress_bar);
        }

    }

    public final void loadModels(final List<ImageHit> models) {
        // paths is emptied now, while the refill happens later in the task posted below, so paths
        // stays empty between the two.
        this.paths.clear();
        Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                try {
                    if (models != null) {
                        for (ImageHit model : models) {
                            // Hits that are null or lack a URL are skipped, so an index in paths
                            // can differ from the row position; e.g. hits [A, no URL, C] give
                            // paths [A, C], where C is index 1 but row 2.
                            if (model != null && model.getWebformatURL() != null &&
                                    paths != null) {
                                paths.add(model.getWebformatURL());
                            }
                        }
                        // Returns TRUE once the list was walked, FALSE when no list was given, and
                        // null when a step threw.
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        // Runs on the main thread, where paths is read and models grow, so no two threads share them.
        Observable.fromCallable(callable).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
