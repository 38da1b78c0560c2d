/*
 * Reads the signed-in user's id, name, phone and two flags from one private preferences file, and
 * writes a token into it. Each instance and the static getPreferences open the same file by name,
 * so a value written through either one is seen by the other. A missing string key reads as "" and
 * a missing flag reads as false, so a fresh install looks signed out.
 */
package a4;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user, kept in the app's one preferences file. */
public class UserSessionManager {
    public static final String PREFS_NAME = "app_preferences";
    public static final String KEY_USER_ID = "USER_ID";
    public static final String KEY_USER_NAME = "USER_NAME";
    public static final String KEY_USER_PHONE = "USER_PHONE";
    public static final String KEY_LOGGED_IN = "IS_LOGGED_IN";
    public static final String KEY_AADHAR_VERIFIED = "IS_AADHAR_VERIFIED";
    public static final String KEY_FIREBASE_TOKEN = "FIREBASE_TOKEN";

    private final SharedPreferences preferences;

    public UserSessionManager(Context context) {
        this.preferences = getPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app. The method is public and static, so code that
        // has no manager still reaches the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }

    public String getUserName() {
        return preferences.getString(KEY_USER_NAME, "");
    }

    public String getUserPhone() {
        return preferences.getString(KEY_USER_PHONE, "");
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public boolean isAadharVerified() {
        return preferences.getBoolean(KEY_AADHAR_VERIFIED, false);
    }

    public void setFirebaseToken(String token) {
        // apply() writes to disk in the background, so it returns before the value is stored; a
        // read straight after still sees the new value in memory.
        preferences.edit().putString(KEY_FIREBASE_TOKEN, token).apply();
    }
}
