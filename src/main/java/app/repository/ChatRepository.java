/*
 * Process-wide singleton that asks the API for a user's admin chat and exposes its message count
 * as LiveData. Each getChatCount call creates a fresh LiveData, registers it under the user id and
 * enqueues the request. stopListening removes the registration, so a later successful response is
 * not posted.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.network.ApiService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The count of each user's admin-chat messages, read from the server. */
public final class ChatRepository {
    private static ChatRepository instance;
    private final ApiService api;
    private final Map<String, MutableLiveData<Long>> counts = new HashMap<>();

    private ChatRepository(Context context) {
        api = ApiClient.getApi(context);
    }

    public static synchronized ChatRepository getInstance(Context context) {
        if (instance == null) {
            // The application context is held so the singleton does not keep an activity alive.
            instance = new ChatRepository(context.getApplicationContext());
        }
        return instance;
    }

    public LiveData<Long> getChatCount(String userId) {
        MutableLiveData<Long> count = new MutableLiveData<>();
        counts.put(userId, count);
        api.getChat(userId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                // Posts only while this call's LiveData is still the one registered, since a newer
                // call for the same user replaces it. The count is the size of data.messages, so
                // three messages post 3.
                if (counts.get(userId) == count && response.isSuccessful() && body != null && body.has("data")) {
                    count.postValue((long) body.getAsJsonObject("data").getAsJsonArray("messages").size());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed request posts null, without the registration check.
                count.postValue(null);
            }
        });
        return count;
    }

    public void stopListening(String userId) {
        counts.remove(userId);
    }
}
