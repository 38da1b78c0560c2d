package app.adapter;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.utils.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AppLinkType;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.rv.manushi.study.R;

/**
 * Action codes come in identical pairs. 0 and 4 open details, 1 and 5 send a purchase
 * notification, 2 and 6 open or buy, and 3 or any unlisted code shares.
 */
public final class ExampurCourseClickListener implements View.OnClickListener {
    public final ExampurCourseOwner owner;
    public final CourseModel course;

    @Override
    public final void onClick(View it) {
        // Stays null unless all three Facebook string resources are non-empty. In that case the
        // buy-now event is not logged, but the purchase still starts.
        AnalyticsLogger analytics = null;
        switch (action) {
            case 0: {
                ExampurCourseOwner parent = owner;
                CourseModel course = this.course;
                // The course view is logged before navigation in every opening path.
                parent.courseNavigator.logCourseView(course);
                parent.activity.openCourseDetails(course);
                return;
            }
            case 1: {
                ExampurCourseOwner parent = owner;
                CourseModel course = this.course;
                PurchaseType type = PurchaseType.Course;
                AppUtils.sendPurchaseNotification(parent.activity, new PurchaseNotificationModel(
                        course.getCourseName(), course.getId(),
                        course.getCourseThumbnail(), course.getPrice(),
                        course.getPriceWithoutGst(), course.getMrp(),
                        course.getTest_series_id(),
                        type));
                parent.courseNavigator.logPurchaseClick(course, course.getId(), String.valueOf(type.getKey()));
                return;
            }
            case 2: {
                ExampurCourseOwner parent = owner;
                CourseModel course = this.course;
                parent.courseNavigator.logCourseView(course);
                // Only the exact string "1" counts as paid. Null or any other value takes the free
                // branch, which logs buy-now and starts a purchase.
                if ("1".equals(course.getIsPaid())) {
                    // A paid course that has already been purchased opens directly. A paid course
                    // that has not been purchased goes to its details page instead.
                    if (parent.purchasedCourseIds.contains(course.getId())) {
                        parent.activity.openCourseWithOptions(course, 0, 0, null);
                    } else {
                        parent.activity.openCourseDetails(course);
                    }
                } else {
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
                        analytics.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                    }
                    // Runs whether or not the analytics event was logged.
                    parent.startPurchase(course);
                }
                return;
            }
            case 3: {
                ExampurCourseOwner parent = owner;
                CourseModel course = this.course;
                if (parent.useDynamicLinks) {
                    parent.courseActionHandler.shareDynamicLink(new DynamicLinkModel(
                            course.getId(), course.getCourseName(),
                            AppLinkType.Course, course.getCourseThumbnail()));
                } else {
                    parent.courseActionHandler.shareCourseName(course.getCourseName());
                }
                return;
            }
            case 4: {
                ExampurCourseOwner parent = owner;
                CourseModel course = this.course;
                parent.courseNavigator.logCourseView(course);
                parent.activity.openCourseDetails(course);
                return;
            }
            case 5: {
                ExampurCourseOwner parent = owner;
                CourseModel course = this.course;
                PurchaseType type = PurchaseType.Course;
                AppUtils.sendPurchaseNotification(parent.activity, new PurchaseNotificationModel(
                        course.getCourseName(), course.getId(),
                        course.getCourseThumbnail(), course.getPrice(),
                        course.getPriceWithoutGst(), course.getMrp(),
                        course.getTest_series_id(),
                        type));
                parent.courseNavigator.logPurchaseClick(course, course.getId(), String.valueOf(type.getKey()));
                return;
            }
            // Same behaviour as action 2.
            case 6: {
                ExampurCourseOwner parent = owner;
                CourseModel course = this.course;
                parent.courseNavigator.logCourseView(course);
                if ("1".equals(course.getIsPaid())) {
                    if (parent.purchasedCourseIds.contains(course.getId())) {
                        parent.activity.openCourseWithOptions(course, 0, 0, null);
                    } else {
                        parent.activity.openCourseDetails(course);
                    }
                } else {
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
                        analytics.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                    }
                    parent.startPurchase(course);
                }
                return;
            }
            // Action 3 and any unlisted code share the course this way.
            default: {
                ExampurCourseOwner parent = owner;
                CourseModel course = this.course;
                if (parent.useDynamicLinks) {
                    parent.courseActionHandler.shareDynamicLink(new DynamicLinkModel(
                            course.getId(), course.getCourseName(),
                            AppLinkType.Course, course.getCourseThumbnail()));
                } else {
                    parent.courseActionHandler.shareCourseName(course.getCourseName());
                }
                return;
            }
        }
    }

    public ExampurCourseClickListener(ExampurCourseOwner owner, CourseModel course, int action) {

        super();
        this.action = action;
        this.owner = owner;
        this.course = course;
    }

    public final int action;
}
