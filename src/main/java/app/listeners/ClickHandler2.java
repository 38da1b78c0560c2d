package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.rv.manushi.study.R;

/**
 * One click listener shared by several screens. type picks the branch, and target must be the
 * class that branch casts to, or the cast throws ClassCastException. Any type outside 0–13 falls
 * through to the VideoListAdapter2 branch.
 */
public final class ClickHandler2 implements android.view.View.OnClickListener {

    public final Object target;
    public final int position;
    public final int type;

    public ClickHandler2(Object target, int position, int type) {
        this.target = target;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (type) {
            case 0: { // ExoLiveActivity
                com.tornevo.core.activity.ExoLiveActivity a = (com.tornevo.core.activity.ExoLiveActivity) target;
                a.playAt(position);
                break;
            }
            case 1: { // LivePlayer2Activity
                com.tornevo.core.activity.LivePlayer2Activity a = (com.tornevo.core.activity.LivePlayer2Activity) target;
                a.playAt(position);
                break;
            }
            case 2: { // LinkListAdapter
                app.adapter.LinkListAdapter q = (app.adapter.LinkListAdapter) target;
                // A link that AppUtils.isEmpty rejects opens nothing.
                if (!app.utils.AppUtils.isEmpty(q.links.get(position).getLink())) {
                    q.context.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(q.links.get(position).getLink())));
                }
                break;
            }
            case 3: { // VideoListAdapter
                app.adapter.VideoListAdapter q = (app.adapter.VideoListAdapter) target;
                // The adapter's shared intent is reused, so each click overwrites the videoId and
                // title extras from the previous click.
                q.intent.putExtra("videoId", q.videos.get(position).getLink());
                q.intent.putExtra("title", q.videos.get(position).getTitle());
                q.context.startActivity(q.intent);
                break;
            }
            case 4: { // ExamListAdapter
                app.adapter.ExamListAdapter q = (app.adapter.ExamListAdapter) target;
                // A missing listener turns the click into a no-op. Cases 6, 7 and 11 call their
                // listeners without this check.
                if (q.listener != null) {
                    q.listener.onExamSelected(q.exams.get(position).getItemID());
                }
                break;
            }
            case 5: { // CourseListAdapter
                app.adapter.CourseListAdapter q = (app.adapter.CourseListAdapter) target;
                android.content.Intent intent = new android.content.Intent(q.context, com.tornevo.core.activity.FreeCourseActivity.class);
                intent.putExtra("examid", q.courses.get(position).getId());
                intent.putExtra("examName", q.courses.get(position).getExam_name());
                q.context.startActivity(intent);
                break;
            }
            case 6: { // ItemListAdapter
                app.adapter.ItemListAdapter q = (app.adapter.ItemListAdapter) target;
                q.listener.onItemClick(q.items.get(position), q.parent);
                break;
            }
            case 7: { // SubjectListAdapter
                app.adapter.SubjectListAdapter q = (app.adapter.SubjectListAdapter) target;
                Intrinsics.checkNotNullParameter(q, "this$0");
                q.listener.onSubjectSelected(q.subjects.get(position));
                break;
            }
            case 8: { // TestSeriesListAdapter
                app.adapter.TestSeriesListAdapter q = (app.adapter.TestSeriesListAdapter) target;
                com.tornevo.core.model.QuizTestSeriesDataModel model = q.tests.get(position);
                // For a non-premium list, only the title is shown instead of opening the test
                // series.
                if (q.isPremium) {
                    q.host.openDynamicLink(new com.tornevo.core.model.DynamicLinkModel(model.getId(), model.getTitle(), com.tornevo.core.model.AppLinkType.TestSeries, model.getLogo()));
                } else {
                    q.host.showMessage(model.getTitle());
                }
                break;
            }
            case 9: { // RecordedCommentAdapter
                app.adapter.RecordedCommentAdapter q = (app.adapter.RecordedCommentAdapter) target;
                Intrinsics.checkNotNullParameter(q, "this$0");
                app.adapter.RecordedCommentAdapter.CommentActionListener listener = q.listener;
                if (listener != null) {
                    listener.onCommentSelected(q.comments.get(position));
                }
                break;
            }
            case 10: { // CourseTileAdapter
                app.adapter.CourseTileAdapter q = (app.adapter.CourseTileAdapter) target;
                // Opening the course requires a logged-in user. Otherwise only the course name is
                // shown.
                if (app.billing.AppConfig.isLoggedIn()) {
                    q.host.openDynamicLink(new com.tornevo.core.model.DynamicLinkModel(q.courses.get(position).getId(), q.courses.get(position).getCourseName(), com.tornevo.core.model.AppLinkType.Course, q.courses.get(position).getCourseThumbnail()));
                } else {
                    q.host.showMessage(q.courses.get(position).getCourseName());
                }
                break;
            }
            case 11: { // CategoryListAdapter
                app.adapter.CategoryListAdapter q = (app.adapter.CategoryListAdapter) target;
                q.listener.onSubCategorySelected(q.categories.get(position).getSubCategory());
                break;
            }
            case 12: { // CourseDownloadAdapter
                app.adapter.CourseDownloadAdapter q = (app.adapter.CourseDownloadAdapter) target;
                // Sharing happens while the permission is held, or on Android 13+, which never grants
                // it. A click without it only requests the permission, with request code 9.
                if (android.os.Build.VERSION.SDK_INT >= 33 || androidx.core.content.ContextCompat.checkSelfPermission(q.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String courseName = q.courses.get(position).getCourseName();
                    String shareText = q.context.getResources().getString(R.string.course_get) + " \"" +
                            courseName + "\" " +
                            q.context.getResources().getString(R.string.course_get_from, "SAMPLE EXAM ACADEMY") + "\n" +
                            q.context.getResources().getString(R.string.download_the);

                    app.utils.AppUtils.shareText(q.context, shareText);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(
                            q.activity,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                break;
            }
            case 13: { // QuestionNavigationAdapter
                app.adapter.QuestionNavigationAdapter q = (app.adapter.QuestionNavigationAdapter) target;
                if (!"1".equals(q.activity.testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
                    // Jumping to a question is blocked while the test marks attempts as mandatory
                    // ("1"). The last argument is 1-based: position 0 opens question 1.
                    q.activity.openQuestion(q.questions.get(position).getSectionId(), q.questions.get(position).getQuestionId(), position + 1);
                }
                break;
            }
            case 14: { // CourseShareAdapter
                app.adapter.CourseShareAdapter q = (app.adapter.CourseShareAdapter) target;
                // Same permission gate and request code 9 as case 12.
                if (android.os.Build.VERSION.SDK_INT >= 33 || androidx.core.content.ContextCompat.checkSelfPermission(q.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String rawCourseName = q.courses.get(position).getCourseName();
                    String appName = "SAMPLE EXAM ACADEMY";
                    String shareMessage = q.context.getResources().getString(R.string.course_get) +
                            " \"" + rawCourseName + "\" " +
                            q.context.getResources().getString(R.string.course_get_from, appName) + "\n" +
                            q.context.getResources().getString(R.string.download_the);
                    app.utils.AppUtils.shareText(q.context, shareMessage);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(q.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                break;
            }
            default: { // VideoListAdapter2
                app.adapter.VideoListAdapter2 q = (app.adapter.VideoListAdapter2) target;
                android.content.Intent intent = new android.content.Intent(q.context, com.tornevo.core.activity.YoutubePlayer2Activity.class);
                // NEW_TASK lets startActivity work even when q.context is not an Activity.
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("videoId", q.videos.get(position).getId().getVideoId());
                intent.putExtra("title", q.videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle());
                q.context.startActivity(intent);
                break;
            }
        }
    }
}
