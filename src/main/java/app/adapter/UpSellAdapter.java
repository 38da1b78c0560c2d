/*
 * Shows a course's add-ons as check boxes, with the current list held by an AsyncListDiffer.
 * selectedItems maps each checked add-on's id to its discount price. Binding reads the checked
 * state from that map. Checking or unchecking goes through a CourseCheckedChangeListener, and
 * Checks updates the map and tells the screen. The map is shared with whoever passed it in, so
 * both sides see the same selection.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.CourseCheckedChangeListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import java.util.Map;
import java.util.Objects;

/** Optional add-ons of a course, each a check box; checked ones are kept in selectedItems. */
public final class UpSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final UpSellListener upSellListener;
    public final CourseModel course;
    /**
     * Keys are add-on ids and values are discount prices. Checking the same id again overwrites
     * its entry.
     */
    public final Map<String, String> selectedItems;
    public final Checks listener = new Checks();
    /**
     * AsyncListDiffer computes the diff off the main thread. The list changes only through
     * submitList, and every read here goes through getCurrentList.
     */
    public final AsyncListDiffer<CourseUpSellModel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<CourseUpSellModel>() {
        @Override
        public boolean areItemsTheSame(CourseUpSellModel oldItem, CourseUpSellModel newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(CourseUpSellModel oldItem, CourseUpSellModel newItem) {
            // The checked state is not compared, so a check change alone does not trigger a rebind
            // from a diff.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getDiscountPrice(), newItem.getDiscountPrice());
        }
    });

    public interface UpSellListener {
        void onUpSellToggled(CourseUpSellModel upSell, boolean checked, CourseModel course);
    }

    /** Records a check in selectedItems (id to discount price) and tells the screen. */
    public final class Checks {
        /**
         * The map is updated before the listener is told, so the screen reads a selection that
         * already includes this change.
         */
        public void onUpSellChecked(CourseUpSellModel upSell, boolean checked, Map<String, String> selected) {
            if (checked) {
                selected.put(upSell.getId(), upSell.getDiscountPrice());
            } else {
                selected.remove(upSell.getId());
            }
            upSellListener.onUpSellToggled(upSell, checked, course);
        }
    }

    public UpSellAdapter(UpSellListener upSellListener, CourseModel course, Map<String, String> selectedItems) {
        this.upSellListener = upSellListener;
        this.course = course;
        this.selectedItems = selectedItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A bare CheckBox is the whole row, with no layout inflated.
        return new RecyclerView.ViewHolder(new CheckBox(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseUpSellModel upSell = differ.getCurrentList().get(position);
        CheckBox box = (CheckBox) holder.itemView;
        // The old listener is removed first. Otherwise setChecked on a recycled box would fire the
        // previous add-on's listener and change the map.
        box.setOnCheckedChangeListener(null);
        // For example, title "Notes" with discount price 99 reads "Notes  ₹ 99".
        box.setText(upSell.getTitle() + "  \u20b9 " + upSell.getDiscountPrice());
        box.setChecked(selectedItems.containsKey(upSell.getId()));
        // Attached only after the state is set, so binding itself reports no toggle.
        box.setOnCheckedChangeListener(new CourseCheckedChangeListener(this, upSell, 1));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
