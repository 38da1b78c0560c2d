package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ConfigurationModel implements Serializable {
    @SerializedName("enable_refer_earn")
    private String enableReferEarn;
    @SerializedName("course")
    private CourseConfig course;

    public static class CourseConfig implements Serializable {
        @SerializedName("CIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES")
        private String CIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES;

        public String getCIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES() {
            return CIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES;
        }
    }

    public String getEnableReferEarn() {
        return enableReferEarn;
    }

    public CourseConfig getCourse() {
        return course;
    }
}
