package app.course.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh of a paid course's content (kind 9): asks for its subjects again. */
public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public SwipeRefreshHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        PaidCourseContentFragment fragment = (PaidCourseContentFragment) target;
        fragment.recordedViewModel.getCourseSubjects(fragment.courseId, fragment);
    }
}
