/*
 * Lists a course's pricing plans as plain rows, each showing the plan title and a rupee-prefixed
 * price. A tap on a row hands both the course and that row's plan to the listener. The plan list
 * is taken from the course once, in the constructor.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import java.util.List;

/** The pricing plans of a course; a tap picks the plan. */
public final class PricingPlansAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final CourseModel course;
    public final PricingPlanListener listener;
    public final List<CoursePricingPlansModel> plans;

    public interface PricingPlanListener {
        void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel plan);
    }

    public PricingPlansAdapter(CourseModel course, PricingPlanListener listener) {
        this.course = course;
        this.listener = listener;
        // May be null. getItemCount then reports zero rows, so onBindViewHolder is never reached
        // with a null list.
        this.plans = course.getPricingPlans();
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CoursePricingPlansModel plan = plans.get(position);
        // No image or action is passed, so show hides both views. For example, a price of 499 is
        // displayed as "₹ 499".
        holder.show(plan.getTitle(), "\u20b9 " + plan.getPrice(), null, null);
        // The lambda captures this row's plan, so a recycled row reports the plan it was last
        // bound to.
        holder.itemView.setOnClickListener(v -> listener.onPricingPlanSelected(course, plan));
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }
}
