package fragment;

import com.tornevo.core.model.CourseModel;

import app.adapter.CourseDownloadAdapter;
import app.adapter.CourseShareAdapter;
import app.adapter.CourseTileAdapter;
import app.adapter.ListRowAdapter;

/** All courses as tiles ("course_tiles": a tap shares the course's link) or with a share button ("course_downloads", "course_share"). */
public class CourseTilesFragment extends AllCoursesFragment {

    @Override
    protected void showList() {
        String type = requireArguments().getString("tile_type");
        ListRowAdapter<CourseModel> adapter = "course_share".equals(type) ? new CourseShareAdapter(requireActivity(), null)
                : "course_downloads".equals(type) ? new CourseDownloadAdapter(requireActivity(), null) : new CourseTileAdapter(null, this);
        showRows(courseViewModel.courses, courseViewModel, adapter, course -> course);
    }
}
