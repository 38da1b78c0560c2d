/*
 * Shows each course folder's name and thumbnail as a plain row and wires each tap through a
 * ClickHandler given this adapter, the folder and a constant code.
 */
package app.adapter;

import app.listeners.ClickHandler;
import com.tornevo.core.model.CourseModel;
import java.util.List;

/** Course folders; a tap opens the folder through the listener. */
public final class FolderAdapter extends ListRowAdapter<CourseModel> {
    public final FolderListener listener;

    public interface FolderListener {
        void onCourseClick(CourseModel folder);
    }

    public FolderAdapter(List<CourseModel> folders, FolderListener listener) {
        super(folders);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CourseModel folder = items.get(position);
        // Subtitle and button label are passed as null, and the thumbnail goes in the image slot.
        holder.show(folder.getCourseName(), null, folder.getCourseThumbnail(), null);
        holder.itemView.setOnClickListener(new ClickHandler(this, folder, 16));
    }
}
