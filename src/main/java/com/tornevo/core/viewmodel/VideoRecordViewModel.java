package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import app.utils.AppUtils;
import com.google.gson.JsonObject;
import com.tornevo.core.model.AllRecordModel;

/** The recorded video being played, and whether the user may comment under it. */
public class VideoRecordViewModel extends ApiViewModel {
    public VideoRecordViewModel(@NonNull Application application) {
        super(application);
    }

    /** Read from the user details cached at sign-in and by DashboardViewModel. */
    public boolean isUserBlocked() {
        JsonObject user = selected("user_details", JsonObject.class);
        return user != null && user.has("blocked") && user.get("blocked").getAsBoolean();
    }

    /** Kept as VIDEO_JSON, where the record lists save the record that the players read. */
    public void setSelectedRecord(AllRecordModel record) {
        AppUtils.saveVideoJson(getApplication(), gson.toJson(record));
    }

    public void rateTeacher(Object host, String courseId, String videoId, String ytFlag, int rating, String comment) {
        call(api().rateTeacher(body("course_id", courseId, "video_id", videoId, "yt_flag", ytFlag,
                "rating", String.valueOf(rating), "comment", comment)), data -> { });
    }

    /** The record kept as VIDEO_JSON, or an empty one when none was picked. */
    public AllRecordModel getSelectedRecord() {
        return gson.fromJson(AppUtils.getPreferences(getApplication()).getString("VIDEO_JSON", "{}"), AllRecordModel.class);
    }
}
