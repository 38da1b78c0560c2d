/*
 * A notice tied to a course, with a notify_when number, the course id and a title. Unlike the
 * read-only models here it has setters, so callers can build one or change it after parsing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RandomNotificationModel implements Serializable {
    @SerializedName("notify_when")
    private long notifyWhen;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("title")
    private String title;

    public long getNotifyWhen() {
        return notifyWhen;
    }

    public void setNotifyWhen(long notifyWhen) {
        this.notifyWhen = notifyWhen;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
