package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The discussion tab: the chosen course's discussion, or the empty-state text. */
public class DiscussFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_discuss;
    }

    /** Keeps the options in the arguments and returns this fragment. */
    public DiscussFragment withOptions(boolean isFolderCourse, boolean isPurchased, String courseId, String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFolderCourse", isFolderCourse);
        bundle.putBoolean("isPurchased", isPurchased);
        bundle.putString("courseid", courseId);
        bundle.putString("subjectid", subjectId);
        setArguments(bundle);
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
