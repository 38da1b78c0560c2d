/*
 * Fetches data from the server's API in the background and caches it in the preferences that
 * ApiClient.prefs returns; AppConfig later reads the "configuration" entry from there. load and
 * checkVersion each enqueue one Retrofit call. Answer unwraps the response's "data" object and
 * passes it to a lambda that writes the preferences with apply(), so nothing is stored until a
 * usable answer arrives.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.tornevo.core.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Reloads the app's configuration from the server and keeps each data set's version. */
public class ApiDataSource {
    private final Context context;
    private final SharedPreferences prefs;

    public ApiDataSource(Context context) {
        this.context = context;
        this.prefs = ApiClient.prefs(context);
    }

    public void load() {
        // Both nested values are stored as JSON text. String.valueOf turns an absent key into the
        // text "null".
        ApiClient.getApi(context).getConfig().enqueue(new Answer(data -> prefs.edit()
                .putString("configuration", data.toString())
                .putString("course_categories", String.valueOf(data.get("course_categories")))
                .putString("broker_course", String.valueOf(data.get("broker_course"))).apply()));
    }

    /** Stores the server's version of the data set named by key. */
    public void checkVersion(String key) {
        ApiClient.getApi(context).getVersion(key).enqueue(new Answer(data -> prefs.edit()
                .putString(key, data.get("version").getAsString()).apply()));
    }

    private interface Data {
        void on(JsonObject data);
    }

    private static final class Answer implements Callback<JsonObject> {
        private final Data data;

        Answer(Data data) {
            this.data = data;
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            JsonObject body = response.body();
            // body() is null for unsuccessful responses, and getAsJsonObject would throw if "data"
            // were missing or not an object. Such answers are dropped, and earlier stored values
            // stay as they were.
            if (response.isSuccessful() && body != null && body.has("data") && body.get("data").isJsonObject()) {
                data.on(body.getAsJsonObject("data"));
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
        }
    }
}
