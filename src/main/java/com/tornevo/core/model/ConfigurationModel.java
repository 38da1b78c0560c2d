package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ConfigurationModel implements Serializable {
    @SerializedName("enable_refer_earn")
    private String enableReferEarn;
    @SerializedName("course")
    private CourseConfig course;
    @SerializedName("home_theme")
    private int homeTheme;
    @SerializedName("home_tiles")
    private List<Tile> homeTiles;
    @SerializedName("main_tabs")
    private List<String> mainTabs;
    @SerializedName("test_series_screen")
    private String testSeriesScreen;
    @SerializedName("test_ui_type")
    private String testUiType;
    @SerializedName("sign_up_screen")
    private String signUpScreen;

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

    public int getHomeTheme() {
        return homeTheme;
    }

    public List<Tile> getHomeTiles() {
        return homeTiles;
    }

    /** The bottom bar's tabs, each a `navigation_*` name without the prefix. */
    public List<String> getMainTabs() {
        return mainTabs;
    }

    /** "subject" opens a test series to buy on TestSeriesSubjectActivity. */
    public String getTestSeriesScreen() {
        return testSeriesScreen;
    }

    /** The test screen's variant: "ctet", "kvs" or "gate"; else the default. */
    public String getTestUiType() {
        return testUiType;
    }

    /** The sign-up form: sign_up, extra_fields, dropdown_extra_fields, new_sign_up, otp or otp_dropdown. */
    public String getSignUpScreen() {
        return signUpScreen;
    }
}
