/*
 * Dispatches a click on a course item to one of three behaviours chosen by the action code fixed
 * at construction. Code 0 sends a course purchase notification through the owner's activity and
 * logs the purchase click. Code 1 logs the course, records an analytics event, logs a view and
 * closes the course dialog. Any other code shares the course. Each branch reads the course fields
 * at click time and returns right after acting.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.logging.Logger2;
import app.utils.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AppLinkType;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.rv.manushi.study.R;

// Custom Click Listeners
public final class CourseClickListener implements View.OnClickListener {
    public final CourseClickOwner owner;
    public final CourseModel course;

    /**
     * The switch relies on action being set in the constructor; only 0 and 1 reach the purchase
     * and view branches.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                PurchaseType type = PurchaseType.Course;
                AppUtils.sendPurchaseNotification(owner.activity, new PurchaseNotificationModel(
                        course.getCourseName(), course.getId(),
                        course.getCourseThumbnail(), course.getPrice(),
                        course.getPriceWithoutGst(), course.getMrp(),
                        course.getTest_series_id(),
                        type));
                // The purchase type key is passed as text, so the key of PurchaseType.Course goes
                // through String.valueOf.
                owner.courseNavigator.logPurchaseClick(course, course.getId(), String.valueOf(type.getKey()));
                return;
            }
            case 1: {
                Logger2.log(course.toString());
                // The analytics logger is created only when all three Facebook string resources
                // are non-empty; if any is empty the bundle is still built but never sent.
                AnalyticsLogger analytics = null;
                if (!AppUtils.isNullOrEmpty(AppUtils.getStringRes(R.string.facebook_app_id))) {
                    if (!AppUtils.isNullOrEmpty(AppUtils.getStringRes(R.string.fb_login_protocol_scheme))) {
                        if (!AppUtils.isNullOrEmpty(AppUtils.getStringRes(R.string.facebook_client_token))) {
                            analytics = new AnalyticsLogger(Appx.instance);
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", course.getId());
                bundle.putString("type", "Course");
                bundle.putString("title", course.getCourseName());
                if (analytics != null) {
                    analytics.logEvent("VIEW_DETAILS_CLICKED_COURSE", bundle);
                }
                owner.courseNavigator.logCourseView(course);
                // Closing the dialog comes after both logging calls, so the view is recorded
                // before the dialog goes away.
                owner.activity.closeCourseDialog();
                return;
            }
            default: {
                // With dynamic links the id, name and thumbnail go into a link model; otherwise
                // only the course name is shared.
                if (owner.useDynamicLinks) {
                    owner.courseActionHandler.shareDynamicLink(new DynamicLinkModel(
                            course.getId(), course.getCourseName(),
                            AppLinkType.Course, course.getCourseThumbnail()));
                } else {
                    owner.courseActionHandler.shareCourseName(course.getCourseName());
                }
                return;
            }
        }
    }

    public CourseClickListener(CourseClickOwner owner, CourseModel course, int action) {
        this.action = action;
        this.owner = owner;
        this.course = course;
    }

    public final int action;
}
