package app.adapter;

import android.app.Activity;
import com.tornevo.core.model.MyCourseStudyModel;
import java.util.List;
import listeners.CourseContentListener;

/** Subjects of a bought course; a tap hands the subject to the screen, which routes to its topics. */
public final class CourseStudyAdapter extends ListRowAdapter<MyCourseStudyModel> {
    public final Activity activity;
    public final CourseStudyAdapterListener listener;

    /** The screen that shows a course's content. */
    public interface CourseStudyAdapterListener extends CourseContentListener {
        void onSubjectClick(String subjectId);
    }

    public CourseStudyAdapter(Activity activity, List<MyCourseStudyModel> subjects, CourseStudyAdapterListener listener) {
        super(subjects);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        MyCourseStudyModel subject = items.get(position);
        holder.show(subject.getTitle(), null, null, null);
        holder.itemView.setOnClickListener(v -> listener.onSubjectClick(subject.getId()));
    }
}
