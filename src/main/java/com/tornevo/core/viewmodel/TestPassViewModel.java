/*
 * Fetches the test pass and posts the server's reply, as a JSON object, to subscription.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

/** The test pass on offer and the user's subscription to it. */
public class TestPassViewModel extends ApiViewModel {
    public final MutableLiveData<JsonObject> subscription = new MutableLiveData<>();

    public TestPassViewModel(@NonNull Application application) {
        super(application);
    }

    public void getTestPassSubscription(Object host) {
        // The reply replaces any earlier value; observers get it through postValue.
        call(api().getTestPass(), data -> subscription.postValue(data.getAsJsonObject()));
    }
}
