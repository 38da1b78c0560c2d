/*
 * Answers the UI's feature questions. Most getters read a boolean, string or integer resource
 * fixed at build time, and two ask a fresh UserSessionManager about the signed-in user. A few
 * consult the JSON that ApiDataSource.load cached under "configuration": where a key is present it
 * overrides the build's value (getUpdateUrl, isGridCourseLayout), and setting(String) gives "" for
 * an absent key. Every lookup goes through Appx.getContext().
 */
package app.billing;

import android.content.res.Resources;

import a4.UserSessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornevo.core.network.ApiClient;
import com.rv.manushi.study.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ConfigurationModel;

/** The app's settings: build flags from res/values/config.xml, user state and fetched config from preferences. */
public final class AppConfig {
    /**
     * The sole instance, needed only for hasRemoteConfig and getConfig; every other getter is
     * static.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    private static Resources res() {
        return Appx.getContext().getResources();
    }

    /**
     * Reads the resource on every call, so the value always comes from the build's resources and
     * is never cached here.
     */
    private static boolean flag(int id) {
        return res().getBoolean(id);
    }

    /**
     * Builds a new session object on each call; isLoggedIn and isAadharVerified each create their
     * own.
     */
    private static UserSessionManager session() {
        return new UserSessionManager(Appx.getContext());
    }

    /** Whether the server's /config answer has been cached (under "configuration", which getConfig reads). */
    public boolean hasRemoteConfig() {
        return ApiClient.prefs(Appx.getContext()).contains("configuration");
    }

    public ConfigurationModel getConfig() {
        return ConfigurationModel.cached(Appx.getContext());
    }

    /** The configuration that the server's `/config` answer last cached; empty before it. */
    private static JsonObject configuration() {
        // Parsed anew from preferences on every call, so a configuration stored later by
        // ApiDataSource.load is seen on the next read. Before any is stored, the "{}" default
        // yields an empty object.
        return new Gson().fromJson(ApiClient.prefs(Appx.getContext()).getString("configuration", "{}"), JsonObject.class);
    }

    /** A setting of the server's /config answer, as cached at the start; "" when absent. */
    public static String setting(String key) {
        JsonObject config = configuration();
        // For example, a cached {"theme":"t2"} gives setting("theme") = "t2" and setting("color")
        // = "".
        return config.has(key) ? config.get(key).getAsString() : "";
    }

    public static boolean isPurchaseDisabled() {
        return flag(R.bool.config_purchase_disabled);
    }

    public static boolean isBuyDisabled() {
        return flag(R.bool.config_buy_disabled);
    }

    public static boolean isLoggedIn() {
        return session().isLoggedIn();
    }

    public static boolean isAadharVerified() {
        return session().isAadharVerified();
    }

    public static boolean isAadharCheckEnabled() {
        return flag(R.bool.config_aadhar_check_enabled);
    }

    public static boolean isZoomEnabled() {
        return flag(R.bool.config_zoom_enabled);
    }

    public static boolean isWatchButtonEnabled() {
        return flag(R.bool.config_watch_button_enabled);
    }

    public static boolean isShareButtonEnabled() {
        return flag(R.bool.config_share_button_enabled);
    }

    public static String getButtonText() {
        return res().getString(R.string.config_button_text);
    }

    public static boolean getShowShareOptions() {
        return flag(R.bool.config_show_share_options);
    }

    public static boolean isShareLogoOnly() {
        return flag(R.bool.config_share_logo_only);
    }

    public static String getCurrency() {
        return res().getString(R.string.config_currency);
    }

    /** The page of a newer version: the server's setting "update_url", else the build's. */
    public static String getUpdateUrl() {
        JsonObject config = configuration();
        // A present key wins even when its value is empty. Only an absent key falls back to
        // R.string.config_update_url.
        return config.has("update_url") ? config.get("update_url").getAsString() : res().getString(R.string.config_update_url);
    }

    public static String getCustomTabTitle() {
        return res().getString(R.string.config_custom_tab_title);
    }

    public static boolean isSubjectListView() {
        return flag(R.bool.config_subject_list_view);
    }

    public static boolean isSocialsVisible() {
        return flag(R.bool.config_socials_visible);
    }

    public static boolean isSliderSectionVisible() {
        return flag(R.bool.config_slider_section_visible);
    }

    public static boolean isLegacySliderEnabled() {
        return flag(R.bool.config_legacy_slider_enabled);
    }

    public static int getSliderScrollSeconds() {
        return res().getInteger(R.integer.config_slider_scroll_seconds);
    }

    public static boolean isSearchEnabled() {
        return flag(R.bool.config_search_enabled);
    }

    public static boolean isCourseSearchEnabled() {
        return flag(R.bool.config_course_search_enabled);
    }

    public static boolean isPreviousLiveHidden() {
        return flag(R.bool.config_previous_live_hidden);
    }

    public static boolean isNewCourseUi() {
        return flag(R.bool.config_new_course_ui);
    }

    public static boolean isFolderCourseNewUi() {
        return flag(R.bool.config_folder_course_new_ui);
    }

    public static boolean isGridCourseLayout() {
        // Lets the server's "grid_course_layout" setting override the build flag through the
        // two-argument setting below.
        return setting("grid_course_layout", R.bool.config_grid_course_layout);
    }

    /** A variant that the server's /config answer names ("1" or "0"), else the build's flag. */
    private static boolean setting(String key, int id) {
        JsonObject config = configuration();
        // For example, "1" or the number 1 (getAsString gives "1") means true, "0" or "yes" means
        // false, and an absent key returns the resource flag.
        return config.has(key) ? "1".equals(config.get(key).getAsString()) : flag(id);
    }

    public static boolean isFetchDisabled() {
        return flag(R.bool.config_fetch_disabled);
    }

    public static boolean isDoubtsEnabled() {
        return flag(R.bool.config_doubts_enabled);
    }

    public static boolean isCareOfRequired() {
        return flag(R.bool.config_care_of_required);
    }

    public static boolean isAlphabeticLabels() {
        return flag(R.bool.config_alphabetic_labels);
    }

    public static boolean isDirectAccessMode() {
        return flag(R.bool.config_direct_access_mode);
    }

    public static boolean isBookOrderMode() {
        return flag(R.bool.config_book_order_mode);
    }

    public static boolean isTestSeriesForTestPass() {
        return flag(R.bool.config_test_series_for_test_pass);
    }

    public static int getPlayerResizeMode() {
        return res().getInteger(R.integer.config_player_resize_mode);
    }
}
