/*
 * A single click listener serving sixteen screens. The type code picks the branch: cases 0 to 14,
 * plus a default for every other code. The target is cast to the class that branch expects, so a
 * mismatched target and type throw ClassCastException on click. Position is a zero-based index
 * into the target's list, which is read at click time, not when the listener is created. Branches
 * either start an activity, call a listener or host on the target, or share text.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.rv.manushi.study.R;

public final class ClickHandler2 implements android.view.View.OnClickListener {

    /**
     * The object whose class matches the type code. It is cast only when a click arrives.
     */
    public final Object target;
    /**
     * A zero-based index into the target's list for the clicked row.
     */
    public final int position;
    public final int type;

    public ClickHandler2(Object target, int position, int type) {
        this.target = target;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any type above 14 goes to the default branch, which expects a VideoListAdapter2.
        switch (type) {
            case 0: { // ExoLiveActivity
                com.tornevo.core.activity.ExoLiveActivity activity = (com.tornevo.core.activity.ExoLiveActivity) target;
                activity.playAt(position);
                break;
            }
            case 1: { // LivePlayer2Activity
                com.tornevo.core.activity.LivePlayer2Activity activity = (com.tornevo.core.activity.LivePlayer2Activity) target;
                activity.playAt(position);
                break;
            }
            case 2: { // LinkListAdapter
                app.adapter.LinkListAdapter adapter = (app.adapter.LinkListAdapter) target;
                // A link that AppUtils.isEmpty treats as empty is ignored. Otherwise the link is
                // parsed as a URI and opened with an ACTION_VIEW intent.
                if (!app.utils.AppUtils.isEmpty(adapter.links.get(position).getLink())) {
                    adapter.context.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(adapter.links.get(position).getLink())));
                }
                break;
            }
            case 3: { // VideoListAdapter
                app.adapter.VideoListAdapter adapter = (app.adapter.VideoListAdapter) target;
                // The adapter's own intent is reused; each click overwrites its videoId and title
                // extras before starting it.
                adapter.intent.putExtra("videoId", adapter.videos.get(position).getLink());
                adapter.intent.putExtra("title", adapter.videos.get(position).getTitle());
                adapter.context.startActivity(adapter.intent);
                break;
            }
            case 4: { // ExamListAdapter
                app.adapter.ExamListAdapter adapter = (app.adapter.ExamListAdapter) target;
                // Without a listener, the click does nothing.
                if (adapter.listener != null) {
                    adapter.listener.onExamSelected(adapter.exams.get(position).getItemID());
                }
                break;
            }
            case 5: { // CourseListAdapter
                app.adapter.CourseListAdapter adapter = (app.adapter.CourseListAdapter) target;
                android.content.Intent intent = new android.content.Intent(adapter.context, com.tornevo.core.activity.FreeCourseActivity.class);
                intent.putExtra("examid", adapter.courses.get(position).getId());
                intent.putExtra("examName", adapter.courses.get(position).getExam_name());
                adapter.context.startActivity(intent);
                break;
            }
            case 6: { // ItemListAdapter
                app.adapter.ItemListAdapter adapter = (app.adapter.ItemListAdapter) target;
                // There is no null check here, so the adapter's listener must be set before any
                // click.
                adapter.listener.onItemClick(adapter.items.get(position), adapter.parent);
                break;
            }
            case 7: { // SubjectListAdapter
                app.adapter.SubjectListAdapter adapter = (app.adapter.SubjectListAdapter) target;
                // Fails fast with a NullPointerException if the target is null.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.listener.onSubjectSelected(adapter.subjects.get(position));
                break;
            }
            case 8: { // TestSeriesListAdapter
                app.adapter.TestSeriesListAdapter adapter = (app.adapter.TestSeriesListAdapter) target;
                com.tornevo.core.model.QuizTestSeriesDataModel model = adapter.tests.get(position);
                // Premium lists open a TestSeries dynamic link built from the test's id, title and
                // logo. Other lists only show the test title through the host.
                if (adapter.isPremium) {
                    adapter.host.openDynamicLink(new com.tornevo.core.model.DynamicLinkModel(model.getId(), model.getTitle(), com.tornevo.core.model.AppLinkType.TestSeries, model.getLogo()));
                } else {
                    adapter.host.showMessage(model.getTitle());
                }
                break;
            }
            case 9: { // RecordedCommentAdapter
                app.adapter.RecordedCommentAdapter adapter = (app.adapter.RecordedCommentAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                app.adapter.RecordedCommentAdapter.CommentActionListener listener = adapter.listener;
                if (listener != null) {
                    listener.onCommentSelected(adapter.comments.get(position));
                }
                break;
            }
            case 10: { // CourseTileAdapter
                app.adapter.CourseTileAdapter adapter = (app.adapter.CourseTileAdapter) target;
                // A logged-in user opens a Course dynamic link with the course's id, name and
                // thumbnail. Otherwise only the course name is shown.
                if (app.billing.AppConfig.isLoggedIn()) {
                    adapter.host.openDynamicLink(new com.tornevo.core.model.DynamicLinkModel(adapter.courses.get(position).getId(), adapter.courses.get(position).getCourseName(), com.tornevo.core.model.AppLinkType.Course, adapter.courses.get(position).getCourseThumbnail()));
                } else {
                    adapter.host.showMessage(adapter.courses.get(position).getCourseName());
                }
                break;
            }
            case 11: { // CategoryListAdapter
                app.adapter.CategoryListAdapter adapter = (app.adapter.CategoryListAdapter) target;
                // Passes the clicked category's sub-category, not the category itself.
                adapter.listener.onSubCategorySelected(adapter.categories.get(position).getSubCategory());
                break;
            }
            case 12: { // CourseDownloadAdapter
                app.adapter.CourseDownloadAdapter adapter = (app.adapter.CourseDownloadAdapter) target;
                // Sharing happens while the permission is held, or on Android 13+, which never grants
                // it. A click without it only requests the permission, with request code 9.
                if (android.os.Build.VERSION.SDK_INT >= 33 || androidx.core.content.ContextCompat.checkSelfPermission(adapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String courseName = adapter.courses.get(position).getCourseName();
                    // For a course named Physics, the text is course_get, then "Physics" in
                    // quotes, then course_get_from formatted with the academy name, a newline, and
                    // download_the.
                    String shareText = adapter.context.getResources().getString(R.string.course_get) + " \"" +
                            courseName + "\" " +
                            adapter.context.getResources().getString(R.string.course_get_from, "SAMPLE EXAM ACADEMY") + "\n" +
                            adapter.context.getResources().getString(R.string.download_the);

                    app.utils.AppUtils.shareText(adapter.context, shareText);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(
                            adapter.activity,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                break;
            }
            case 13: { // QuestionNavigationAdapter
                app.adapter.QuestionNavigationAdapter adapter = (app.adapter.QuestionNavigationAdapter) target;
                // Questions open only when the selected test's attempt-mandatory value is not "1";
                // a null value also allows it. The third argument is one-based, so position 0
                // opens as question 1.
                if (!"1".equals(adapter.activity.testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
                    adapter.activity.openQuestion(adapter.questions.get(position).getSectionId(), adapter.questions.get(position).getQuestionId(), position + 1);
                }
                break;
            }
            case 14: { // CourseShareAdapter
                app.adapter.CourseShareAdapter adapter = (app.adapter.CourseShareAdapter) target;
                // Uses the same permission rule and request code 9 as case 12, and builds the same
                // share text.
                if (android.os.Build.VERSION.SDK_INT >= 33 || androidx.core.content.ContextCompat.checkSelfPermission(adapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String rawCourseName = adapter.courses.get(position).getCourseName();
                    String appName = "SAMPLE EXAM ACADEMY";
                    String shareMessage = adapter.context.getResources().getString(R.string.course_get) +
                            " \"" + rawCourseName + "\" " +
                            adapter.context.getResources().getString(R.string.course_get_from, appName) + "\n" +
                            adapter.context.getResources().getString(R.string.download_the);
                    app.utils.AppUtils.shareText(adapter.context, shareMessage);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(adapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                break;
            }
            default: { // VideoListAdapter2
                app.adapter.VideoListAdapter2 adapter = (app.adapter.VideoListAdapter2) target;
                android.content.Intent intent = new android.content.Intent(adapter.context, com.tornevo.core.activity.YoutubePlayer2Activity.class);
                // NEW_TASK lets the activity start even when the adapter's context is not an
                // activity.
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                // The video id comes from the nested id model, and the title from the snippet
                // model.
                intent.putExtra("videoId", adapter.videos.get(position).getId().getVideoId());
                intent.putExtra("title", adapter.videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle());
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
