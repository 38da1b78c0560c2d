/*
 * Saves the chosen language tag under the LANGUAGE preference and passes the same tag to
 * AppCompat, so the app's locale follows what was saved.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/** The app's language, kept in the preferences and applied to its screens. */
public class SettingViewModel extends ApiViewModel {
    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public String getLanguage() {
        // Returns "en" until a language has been saved.
        return prefs().getString("LANGUAGE", "en");
    }

    public void setLanguage(String language) {
        prefs().edit().putString("LANGUAGE", language).apply();
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
    }
}
