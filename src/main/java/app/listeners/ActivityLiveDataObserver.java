/*
 * Passes LiveData updates to one of five screens; the kind given at construction picks the branch
 * in onChanged. Each instance holds one target whose type must match its kind: 0 an
 * AdminUserChatActivity, 1 a DynamicLinksActivity, 2 a SubCategoryFragment, 3 a
 * GoogleDriveCourseFragment, and any other value a QuizFragment. If the target and kind do not
 * match, the cast in onChanged throws a ClassCastException.
 */
package app.listeners;

import android.view.View;
import androidx.lifecycle.Observer;

import app.course.ui.GoogleDriveCourseFragment;
import fragments.QuizFragment;
import fragments.SubCategoryFragment;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.Objects;

public final class ActivityLiveDataObserver implements Observer {
    /**
     * Picks the branch that onChanged runs and never changes after construction. The emitted value
     * is cast to the type that this branch expects.
     */
    public final int kind;
    public final Object target;

    @Override
    public void onChanged(Object value) {
        int i = this.kind;
        boolean isNewUser = false;
        switch (i) {
            case 0:
                AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.target;
                Long chatCount = (Long) value;
                // Only a non-null count equal to zero marks a new user. A null value or a non-zero
                // count leaves isNewUser false, so a null emission counts as an existing user.
                if (chatCount != null && chatCount.longValue() == 0) {
                    isNewUser = true;
                }
                adminUserChatActivity.chatViewModel.initializeUser(isNewUser);
                return;
            case 1:
                DynamicLinksActivity dynamicLinksActivity = (DynamicLinksActivity) this.target;
                String link = (String) value;
                Objects.requireNonNull(dynamicLinksActivity);
                return;
            case 2:
                SubCategoryFragment subCategoryFragment = (SubCategoryFragment) this.target;
                CourseSubCategoryResponse courseSubCategoryResponse = (CourseSubCategoryResponse) value;
                int initMarker = SubCategoryFragment.STATIC_FLAG;
                Objects.requireNonNull(subCategoryFragment);
                // A null response is ignored, and the sub-categories already on screen stay as
                // they are.
                if (courseSubCategoryResponse != null) {
                    subCategoryFragment.showSubCategories(courseSubCategoryResponse);
                    return;
                }
                return;
            case 3:
                GoogleDriveCourseFragment googleDriveCourseFragment = (GoogleDriveCourseFragment) this.target;
                GoogleDriveCourseListResponse googleDriveCourseListResponse = (GoogleDriveCourseListResponse) value;
                // The refresh indicator stops whatever the response holds, null included.
                googleDriveCourseFragment.swipeRefreshLayout.setRefreshing(false);
                return;
            default:
                QuizFragment quizFragment = (QuizFragment) this.target;
                // The model is stored on the fragment before the loading view is hidden and
                // showQuiz runs. The fragment's field then holds the same quiz that is being
                // shown.
                quizFragment.quizQuestionsModel = (QuizQuestionsModel) value;
                quizFragment.binding.loadingView.setVisibility(View.GONE);
                quizFragment.showQuiz((QuizQuestionsModel) value);
                return;
        }
    }

    public ActivityLiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
