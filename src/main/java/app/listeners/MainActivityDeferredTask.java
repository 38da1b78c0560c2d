/*
 * Deferred work for the main screen, run as a Runnable whose type picks the job. Type 0 loads user
 * details when the configuration enables refer-and-earn or the activity forces it. Type 1
 * schedules one random course notification, but only when the feature is on, nothing is already
 * scheduled and no notification is stored in preferences. It takes the course list from the
 * folder-course cache or the course view model, depending on the course mode. Types other than 0,
 * 1 and 2 show the activity's prompt dialog.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.RandomNotificationModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.google.gson.Gson;

import java.util.Objects;

import app.billing.RandomNotificationScheduler;
import app.utils.AppUtils;

public final class MainActivityDeferredTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    public MainActivityDeferredTask(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                int initMarker = MainActivity.CLASS_INIT;
                ConfigurationModel configurationModel = mainActivity.dashboardViewModel.getConfigurationModel();
                // The configuration may be absent; with no configuration only forceUserDetails can
                // trigger the load, and the flag must be exactly the string 1.
                if ((configurationModel != null && !AppUtils.isEmpty(configurationModel.getEnableReferEarn()) && configurationModel.getEnableReferEarn().equals("1")) || mainActivity.forceUserDetails) {
                    mainActivity.dashboardViewModel.getUserDetails(null);
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                int initMarker2 = MainActivity.CLASS_INIT;
                RandomNotificationScheduler randomNotificationScheduler = new RandomNotificationScheduler(mainActivity2);
                // There are two early exits: the feature is off, or the scheduler already holds
                // scheduled notifications, so a second one is never queued on top.
                if (!mainActivity2.randomNotificationsEnabled || !AppUtils.isListEmpty(randomNotificationScheduler.getScheduledNotifications())) {
                    return;
                }
                // A RandomNotificationModel parsed from the stored RANDOM_NOTIFICATION preference
                // also stops the job; a missing key yields null here and the work continues.
                RandomNotificationModel randomNotificationModel = (RandomNotificationModel) new Gson().fromJson(randomNotificationScheduler.preferences.getString("RANDOM_NOTIFICATION", null), RandomNotificationModel.class);
                if (randomNotificationModel != null) {
                    return;
                }
                // Folder mode reads courses from the FolderCourseViewModel scoped to this
                // activity, and other modes use courseViewModel; both paths then run the same
                // steps.
                if (AppUtils.isFolderCourseMode(mainActivity2.courseMode)) {
                    FolderCourseViewModel folderCourseViewModel = (FolderCourseViewModel) new ViewModelProvider(mainActivity2).get(FolderCourseViewModel.class);
                    if (AppUtils.isListEmpty(folderCourseViewModel.getCachedFolderCourses())) {
                        return;
                    }
                    randomNotificationModel = randomNotificationScheduler.createNotification(folderCourseViewModel.getCachedFolderCourses());
                    // A notification is queued only if one could be built and its time is still
                    // ahead; a notifyTime at or before now drops it.
                    long notifyTime = randomNotificationScheduler.getNextNotifyTime(mainActivity2.notificationInterval);
                    if (randomNotificationModel == null || System.currentTimeMillis() >= notifyTime) {
                        return;
                    }
                    // The chosen time is stored on the model before the model is handed to
                    // schedule.
                    randomNotificationModel.setNotifyWhen(notifyTime);
                    randomNotificationScheduler.schedule(randomNotificationModel);
                    return;
                }
                if (AppUtils.isListEmpty(mainActivity2.courseViewModel.getAllCourse())) {
                    return;
                }
                randomNotificationModel = randomNotificationScheduler.createNotification(mainActivity2.courseViewModel.getAllCourse());
                long notifyTime = randomNotificationScheduler.getNextNotifyTime(mainActivity2.notificationInterval);
                if (randomNotificationModel == null || System.currentTimeMillis() >= notifyTime) {
                    return;
                }
                randomNotificationModel.setNotifyWhen(notifyTime);
                randomNotificationScheduler.schedule(randomNotificationModel);
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                int initMarker3 = MainActivity.CLASS_INIT;
                Objects.requireNonNull(mainActivity3);
                return;
            default:
                this.activity.promptDialog.show();
                return;
        }
    }
}
