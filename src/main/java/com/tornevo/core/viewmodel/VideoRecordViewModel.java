package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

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

    public void setSelectedRecord(AllRecordModel record) {
        select("selected_record", record);
    }

    public void rateTeacher(Object host, String courseId, String videoId, String ytFlag, int rating, String comment) {
        call(api().rateTeacher(body("course_id", courseId, "video_id", videoId, "yt_flag", ytFlag,
                "rating", String.valueOf(rating), "comment", comment)), data -> { });
    }

    public AllRecordModel getSelectedRecord() {
        return selected("selected_record", AllRecordModel.class);
    }
}
