/*
 * Rebuilds its list from JSON instructors filtered by a search query, then binds name, subject and
 * photo to rows. A tap reads the teacher screen setting from the cached configuration to pick
 * which activity opens for the instructor.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.TileType;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.InstructorDataItem;
import java.util.ArrayList;
import java.util.List;

/** The instructors whose name or subject holds the query; a tap opens the instructor's page. */
public final class InstructorAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final List<InstructorDataItem> items = new ArrayList<>();

    /**
     * Clears first and calls notifyDataSetChanged once at the end, so each call replaces the whole
     * list. query must not be null, because toLowerCase is called on it; an empty query keeps
     * every instructor.
     */
    public void show(Iterable<JsonElement> instructors, String query) {
        items.clear();
        for (JsonElement e : instructors) {
            InstructorDataItem item = new Gson().fromJson(e, new InstructorDataTypeToken().getType());
            // Name and subject are joined with a space and both sides are lowercased, so a query
            // of PHY matches the subject Physics. A query may also run across the end of the name
            // into the subject.
            if ((item.getName() + " " + item.getSubject()).toLowerCase().contains(query.toLowerCase())) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        InstructorDataItem item = items.get(position);
        holder.show(item.getName(), item.getSubject(), item.getImage(), null);
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            String screen = ConfigurationModel.cached(context).getTeacherScreen();
            if ("list".equals(screen)) {
                // The list setting opens the teacher_courses tile with only teacherId and returns,
                // so the details screen is never reached.
                context.startActivity(TileType.INSTANCE.getTileActivity(context, "teacher_courses").putExtra("teacherId", item.getId()));
                return;
            }
            // offer picks UpTeacherDetailsActivity. Any other value, null included, picks
            // TeacherDetailsActivity, and either one is given id, name and details.
            boolean offer = "offer".equals(screen);
            context.startActivity(new Intent(context, offer ? UpTeacherDetailsActivity.class : TeacherDetailsActivity.class)
                    .putExtra("id", item.getId()).putExtra("name", item.getName()).putExtra("details", item.getDetails()));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
