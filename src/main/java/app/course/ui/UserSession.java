package app.course.ui;

import android.content.SharedPreferences;

import com.tornevo.core.Appx;

import a4.UserSessionManager;

/** The signed-in user's details that the chat screens send with a message. */
public final class UserSession {
    private static SharedPreferences prefs() {
        return UserSessionManager.getPreferences(Appx.getContext());
    }

    public static String getUserId() {
        return prefs().getString(UserSessionManager.KEY_USER_ID, "");
    }

    public static String getName() {
        return prefs().getString(UserSessionManager.KEY_USER_NAME, "");
    }

    public static String getProfileImage() {
        return prefs().getString("USER_PROFILE_IMAGE", "");
    }

    /** The user's e-mail, the chat model's user slot. */
    public static String getEmail() {
        return prefs().getString("USER_EMAIL", "");
    }

    /** The user's phone, the chat model's slot after the e-mail. */
    public static String getPhone() {
        return prefs().getString(UserSessionManager.KEY_USER_PHONE, "");
    }
}
