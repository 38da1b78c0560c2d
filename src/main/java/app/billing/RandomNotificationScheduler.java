/*
 * Turns a course list into a delayed local notification. A caller picks a course with
 * createNotification, sets the model's notify time (getNextNotifyTime gives one), then calls
 * schedule; schedule reads getNotifyWhen, so the time must be set first. schedule records the
 * model in preferences and sets an alarm whose broadcast reaches Receiver. Receiver clears that
 * record, keeps the shown model and posts a notification that opens the app.
 */
package app.billing;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import a4.UserSessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.RandomNotificationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/** Schedules one local notification that recommends a random course; Receiver posts it when due. */
public class RandomNotificationScheduler {
    private static final String KEY_SCHEDULED = "SCHEDULED_NOTIFICATIONS";
    /**
     * Names both the intent extra that carries the model's JSON and the preference that keeps the
     * last shown model.
     */
    private static final String KEY_SHOWN = "RANDOM_NOTIFICATION";
    private static final String CHANNEL_ID = "random_course";

    public final Context context;
    public final SharedPreferences preferences;

    public RandomNotificationScheduler(Context context) {
        // Only the application context is kept, while the preferences are fetched through the
        // context passed in.
        this.context = context.getApplicationContext();
        this.preferences = UserSessionManager.getPreferences(context);
    }

    public List<RandomNotificationModel> getScheduledNotifications() {
        List<RandomNotificationModel> list = new Gson().fromJson(preferences.getString(KEY_SCHEDULED, null),
                new TypeToken<List<RandomNotificationModel>>() { }.getType());
        // With nothing stored, Gson returns null for the null string, and an empty list is
        // returned instead.
        return list == null ? new ArrayList<>() : list;
    }

    public RandomNotificationModel createNotification(List<CourseModel> courses) {
        if (courses == null || courses.isEmpty()) {
            return null;
        }
        // nextInt(size) picks an index from 0 to size-1, for example 0, 1 or 2 for three courses.
        // A null entry at that index yields null.
        CourseModel course = courses.get(new Random().nextInt(courses.size()));
        if (course == null) {
            return null;
        }
        RandomNotificationModel model = new RandomNotificationModel();
        model.setCourseId(course.getId());
        model.setTitle(course.getCourseName());
        return model;
    }

    public long getNextNotifyTime(long intervalHours) {
        // For example, intervalHours 6 adds 21,600,000 ms to the current wall-clock time, the RTC
        // form that schedule's alarm expects.
        return System.currentTimeMillis() + TimeUnit.HOURS.toMillis(intervalHours);
    }

    public void schedule(RandomNotificationModel model) {
        List<RandomNotificationModel> list = getScheduledNotifications();
        list.add(model);
        preferences.edit().putString(KEY_SCHEDULED, new Gson().toJson(list)).apply();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, Receiver.class).putExtra(KEY_SHOWN, new Gson().toJson(model));
        // Request code 0 and the same target make every scheduled intent match.
        // FLAG_UPDATE_CURRENT therefore replaces the extra, and AlarmManager.set cancels the
        // earlier alarm, so only the newest model fires even though the stored list keeps them
        // all. FLAG_IMMUTABLE is required from API 31.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, model.getNotifyWhen(), pending);
    }

    /** Posts the due notification and keeps it as the shown one until the app clears it. */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getStringExtra(KEY_SHOWN);
            RandomNotificationModel model = new Gson().fromJson(json, RandomNotificationModel.class);
            // A missing extra gives a null json, for which Gson returns null.
            if (model == null) {
                return;
            }
            SharedPreferences preferences = UserSessionManager.getPreferences(context);
            // The whole pending list is cleared, not only this model.
            preferences.edit().remove(KEY_SCHEDULED).putString(KEY_SHOWN, json).apply();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist from API 26; creating one again with an existing id is
            // allowed.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.random_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Without a launch intent, the notification has no tap action.
            PendingIntent content = open == null ? null : PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
            // The id comes from the course id's hash, so a later notification for the same course
            // replaces the earlier one. A null id uses 0.
            manager.notify(model.getCourseId() == null ? 0 : model.getCourseId().hashCode(),
                    new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.drawable.app_logo)
                            .setContentTitle(model.getTitle())
                            .setContentText(context.getString(R.string.random_notification_text))
                            .setContentIntent(content)
                            .setAutoCancel(true)
                            .build());
        }
    }
}
