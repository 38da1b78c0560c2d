/*
 * Handles clicks on course items, with an action code fixed at construction that picks one of
 * eight branches. The codes come in pairs with identical bodies. 0 and 4 log a view and open the
 * course details; 1 and 5 send a purchase notification and log the purchase click. 2 and 6 route
 * by paid status and ownership; 3 and any unlisted code share the course. The owner supplies the
 * activity, navigator, share handler, dynamic-link flag and the set of purchased course ids.
 */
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

public final class ExampurCourseClickListener implements View.OnClickListener {
    public final ExampurCourseOwner owner;
    public final CourseModel course;

    @Override
    public final void onClick(View view) {
        // Declared outside the switch so the two routing branches can share it; it stays null
        // unless those branches find all three Facebook resources set.
        AnalyticsLogger analytics = null;
        switch (action) {
            case 0: {
                owner.courseNavigator.logCourseView(course);
                owner.activity.openCourseDetails(course);
                return;
            }
            case 1: {
                PurchaseType type = PurchaseType.Course;
                AppUtils.sendPurchaseNotification(owner.activity, new PurchaseNotificationModel(
                        course.getCourseName(), course.getId(),
                        course.getCourseThumbnail(), course.getPrice(),
                        course.getPriceWithoutGst(), course.getMrp(),
                        course.getTest_series_id(),
                        type));
                // Logs with the course id and the text form of the purchase type key, after the
                // notification has been sent.
                owner.courseNavigator.logPurchaseClick(course, course.getId(), String.valueOf(type.getKey()));
                return;
            }
            case 2: {
                owner.courseNavigator.logCourseView(course);
                // Only the exact string "1" counts as paid; null or any other value takes the
                // purchase path. A paid course whose id is in purchasedCourseIds opens directly,
                // with zero for both int arguments and no extra argument. An unowned paid course
                // opens its details page instead.
                if ("1".equals(course.getIsPaid())) {
                    if (owner.purchasedCourseIds.contains(course.getId())) {
                        owner.activity.openCourseWithOptions(course, 0, 0, null);
                    } else {
                        owner.activity.openCourseDetails(course);
                    }
                } else {
                    // For a course not marked paid, the buy-now event is logged only when all
                    // three resource strings are non-empty, but startPurchase runs either way.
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
                    // The purchase flow starts after the analytics event, so the event is always
                    // recorded first.
                    owner.startPurchase(course);
                }
                return;
            }
            case 3: {
                // Dynamic links carry id, name and thumbnail; without them only the course name is
                // shared.
                if (owner.useDynamicLinks) {
                    owner.courseActionHandler.shareDynamicLink(new DynamicLinkModel(
                            course.getId(), course.getCourseName(),
                            AppLinkType.Course, course.getCourseThumbnail()));
                } else {
                    owner.courseActionHandler.shareCourseName(course.getCourseName());
                }
                return;
            }
            case 4: {
                // Same as action 0: the view is logged before the details screen opens.
                owner.courseNavigator.logCourseView(course);
                owner.activity.openCourseDetails(course);
                return;
            }
            case 5: {
                PurchaseType type = PurchaseType.Course;
                AppUtils.sendPurchaseNotification(owner.activity, new PurchaseNotificationModel(
                        course.getCourseName(), course.getId(),
                        course.getCourseThumbnail(), course.getPrice(),
                        course.getPriceWithoutGst(), course.getMrp(),
                        course.getTest_series_id(),
                        type));
                owner.courseNavigator.logPurchaseClick(course, course.getId(), String.valueOf(type.getKey()));
                return;
            }
            case 6: {
                // Same routing as action 2; logCourseView runs first for every outcome, before the
                // paid check.
                owner.courseNavigator.logCourseView(course);
                if ("1".equals(course.getIsPaid())) {
                    if (owner.purchasedCourseIds.contains(course.getId())) {
                        owner.activity.openCourseWithOptions(course, 0, 0, null);
                    } else {
                        owner.activity.openCourseDetails(course);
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
                    owner.startPurchase(course);
                }
                return;
            }
            default: {
                // Reached for any code above 6 or below 0, and behaves exactly like case 3.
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

    /**
     * Stores the owner, course and action code; any int is accepted, and unlisted values share the
     * course.
     */
    public ExampurCourseClickListener(ExampurCourseOwner owner, CourseModel course, int action) {

        super();
        this.action = action;
        this.owner = owner;
        this.course = course;
    }

    public final int action;
}
