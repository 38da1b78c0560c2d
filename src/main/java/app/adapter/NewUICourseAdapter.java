/*
 * Holds courses in one list where a null entry stands for a loading row, and gives each row type
 * its own view holder. Course rows show the name, the rupee price, the thumbnail and a button that
 * reads open or buy now. The row, the button and, when sharing is on, the image each call a
 * different method of the CourseClickListener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import java.util.ArrayList;
import java.util.List;

/** Folder courses in the new card style: the row shows details, the button buys or opens. Null entries are loading rows. */
public final class NewUICourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final NewUICourseAdapterListener listener;
    public final boolean showShareButton;
    public final CourseAdapter2.CourseClickListener clickListener;
    public final List<CourseModel> items = new ArrayList<>();
    /**
     * Same list object as items, so both names always see the same entries.
     */
    public final List<CourseModel> courses = items;

    public interface NewUICourseAdapterListener {
    }

    public NewUICourseAdapter(Activity activity, NewUICourseAdapterListener listener, boolean showShareButton,
            CourseAdapter2.CourseClickListener clickListener) {
        this.activity = activity;
        this.listener = listener;
        this.showShareButton = showShareButton;
        this.clickListener = clickListener;
    }

    /** A course row, or for type 1 the loading row. */
    static RecyclerView.ViewHolder holder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // inflated item_loading view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)) {
            };
        }
        return new RowViewHolder(parent);
    }

    public void setData(List<? extends CourseModel> data) {
        items.clear();
        // Clearing and then delegating to addData gives a single notifyDataSetChanged for the
        // whole replacement.
        addData(data);
    }

    public void addData(List<? extends CourseModel> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for a null entry and 0 otherwise. This must agree with holder, which inflates
        // the loading row only for 1.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseModel course = items.get(position);
        if (course == null) {
            return;
        }
        // Only an isPaid of exactly "0" counts as not bought; "1", any other value or null shows
        // open. The price gets a rupee sign and a space in front, so a price of 499 reads as the
        // sign, a space, then 499.
        boolean bought = !"0".equals(course.getIsPaid());
        // The cast holds because type 0 rows come from holder as RowViewHolder.
        RowViewHolder row = ((RowViewHolder) holder).show(course.getCourseName(), "\u20b9 " + course.getPrice(),
                course.getCourseThumbnail(), activity.getString(bought ? R.string.open : R.string.buy_now));
        row.itemView.setOnClickListener(v -> clickListener.onSecondaryClick(course));
        row.action.setOnClickListener(v -> clickListener.onPrimaryClick(course));
        if (showShareButton) {
            row.image.setOnClickListener(v -> clickListener.onShareClick(course));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
