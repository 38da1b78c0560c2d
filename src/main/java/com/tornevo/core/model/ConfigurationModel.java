package com.tornevo.core.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tornevo.core.network.ApiClient;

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
    @SerializedName("admin_chat")
    private String adminChat;
    @SerializedName("pdf_viewer")
    private String pdfViewer;
    @SerializedName("course_screen")
    private String courseScreen;
    @SerializedName("course_detail_screen")
    private String courseDetailScreen;
    @SerializedName("teacher_screen")
    private String teacherScreen;
    @SerializedName("current_affairs_screen")
    private String currentAffairsScreen;
    @SerializedName("payment_gateway")
    private String paymentGateway;

    /** The configuration as last cached from the server's answer (all unset before it). */
    public static ConfigurationModel cached(Context context) {
        return new Gson().fromJson(ApiClient.prefs(context).getString("configuration", "{}"), ConfigurationModel.class);
    }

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

    /** "fragment": the chat with the admin is AdminUserChatFragment's; else the chat screen's own. */
    public String getAdminChat() {
        return adminChat;
    }

    /** "web": PDFs open in PdfWebViewActivity; else in PdfViewerActivity. */
    public String getPdfViewer() {
        return pdfViewer;
    }

    /** The course tile's screen: list (default), categorized, categories, card or folder. */
    public String getCourseScreen() {
        return courseScreen;
    }

    /** The screen of a course opened from the card list: linked (default) or slider. */
    public String getCourseDetailScreen() {
        return courseDetailScreen;
    }

    /** A teacher's page: courses (default), offer, or list (their courses alone, pulled again on a swipe). */
    public String getTeacherScreen() {
        return teacherScreen;
    }

    /** The current affairs: list (default), or articles (CurrentAffairsFragment, whose PDFs open inside it). */
    public String getCurrentAffairsScreen() {
        return currentAffairsScreen;
    }

    /** The gateway that pays a cart's order: paytm, or none. */
    public String getPaymentGateway() {
        return paymentGateway;
    }
}
