package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

/** The result of the selected test's attempt, as the server scored it. */
public class TestResultViewModel extends ApiViewModel {
    public final MutableLiveData<JsonObject> testAttempt = new MutableLiveData<>();

    public TestResultViewModel(@NonNull Application application) {
        super(application);
    }

    public void removeTestAttempt(String testId) {
        prefs().edit().remove("test_attempt_" + testId).apply();
    }

    /** Loads the selected test's attempt; refresh skips the copy kept from the last load. */
    public void fetchTestAttemptWithUrl(Object activity, boolean refresh) {
        JsonObject title = selected("selected_test_title", JsonObject.class);
        String testId = title.get("id").getAsString();
        JsonObject kept = selected("test_attempt_" + testId, JsonObject.class);
        if (kept != null && !refresh) {
            testAttempt.postValue(kept);
            return;
        }
        call(api().getTestAttempt(testId), data -> {
            prefs().edit().putString("test_attempt_" + testId, data.toString()).apply();
            testAttempt.postValue(data.getAsJsonObject());
        });
    }
}
