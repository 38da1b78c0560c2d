/*
 * Base of the view models. Each server request goes through call, which queues a Retrofit call and
 * sorts the answer into exactly one of two paths: the "data" element goes to the caller's Result,
 * or a message goes to the shared error LiveData and to an optional Failure. Helpers build flat
 * JSON bodies, turn data into typed objects or lists, read cached lists, and pass selected models
 * between screens through the app preferences. order and upload also go through call.
 */
package com.tornevo.core.viewmodel;

import a4.UserSessionManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.network.ApiService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shared plumbing of the view models: one server call, its error paths, and kept selections. */
public abstract class ApiViewModel extends AndroidViewModel {
    public static final String NO_NETWORK = "No internet connection";
    public static final String UNAUTHORIZED = "Session expired, please sign in again";
    public static final String EMPTY = "No data found";

    protected final Gson gson = new Gson();
    /**
     * Receives the message of every failure from call and upload, whether or not a Failure was
     * given.
     */
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public interface Result {
        void onData(JsonElement data);
    }

    public interface Failure {
        void onError(String message);
    }

    protected ApiViewModel(@NonNull Application application) {
        super(application);
    }

    protected ApiService api() {
        return ApiClient.getApi(getApplication());
    }

    protected SharedPreferences prefs() {
        return ApiClient.prefs(getApplication());
    }

    protected void call(Call<JsonObject> call, Result result) {
        // Without a Failure, errors reach only the error LiveData.
        call(call, result, null);
    }

    /** Hands "data" of a 2xx answer to result; no network, 401, other statuses and empty bodies go to failure and error. */
    protected void call(Call<JsonObject> call, Result result, Failure failure) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> c, Response<JsonObject> response) {
                JsonObject body = response.body();
                // A 401 means an expired session only when a token is stored. The token is
                // removed, so later calls go without it. A 401 with no stored token falls through
                // to the next branch and reports the server's message.
                if (response.code() == 401 && !prefs().getString(ApiClient.KEY_TOKEN, "").isEmpty()) {
                    prefs().edit().remove(ApiClient.KEY_TOKEN).apply();
                    fail(UNAUTHORIZED);
                } else if (!response.isSuccessful()) {
                    fail(message(response));
                } else if (body == null || !body.has("data") || body.get("data").isJsonNull()) {
                    fail(body != null && body.has("message") ? body.get("message").getAsString() : EMPTY);
                } else {
                    result.onData(body.get("data"));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> c, Throwable t) {
                // Retrofit also reports exceptions other than a lost connection here, but all of
                // them are shown as NO_NETWORK.
                fail(NO_NETWORK);
            }

            private void fail(String message) {
                error.postValue(message);
                if (failure != null) {
                    failure.onError(message);
                }
            }
        });
    }

    private String message(Response<?> response) {
        try {
            // Any problem reading the error body, such as no body, non-JSON or no "message",
            // yields the fallback. For a 500 that is "Server error 500".
            JsonObject json = gson.fromJson(response.errorBody().string(), JsonObject.class);
            return json.get("message").getAsString();
        } catch (Exception e) {
            return "Server error " + response.code();
        }
    }

    /** Places an order; the upsells picked on a course's upsell sheet (COURSE_UPSELL_ITEMS) go with it, once. */
    protected void order(JsonObject body, MutableLiveData<JsonObject> into) {
        String upSells = prefs().getString("COURSE_UPSELL_ITEMS", null);
        // Upsells already in the body are kept. Otherwise the stored selection is parsed as a JSON
        // object and added.
        if (upSells != null && !body.has("up_sell_items")) {
            body.add("up_sell_items", gson.fromJson(upSells, JsonObject.class));
        }
        // The selection is cleared before the request is sent, so a second order never repeats it,
        // even if this one fails.
        prefs().edit().remove("COURSE_UPSELL_ITEMS").apply();
        call(api().createOrder(body), data -> into.postValue(data.getAsJsonObject()));
    }

    protected static JsonObject body(String... keysAndValues) {
        JsonObject json = new JsonObject();
        // Arguments alternate key and value, and a trailing key without a value is dropped. For
        // example, body("a","1","b") gives {"a":"1"}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            json.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    protected <T> T parse(JsonElement data, Class<T> type) {
        return gson.fromJson(data, type);
    }

    protected <T> List<T> list(JsonElement data, Class<T> type) {
        List<T> list = gson.fromJson(data, TypeToken.getParameterized(List.class, type).getType());
        // A JSON null or an absent element becomes an empty list, so callers never get null.
        return list != null ? list : new ArrayList<>();
    }

    protected <T> List<T> cachedList(String key, Class<T> type) {
        // A missing key reads as "[]" and gives an empty list.
        return list(gson.fromJson(prefs().getString(key, "[]"), JsonElement.class), type);
    }

    /** Selections pass between screens, each with its own view model, through the preferences. */
    protected void select(String key, Object model) {
        // Storing null removes the key, so selected returns null afterwards.
        prefs().edit().putString(key, model == null ? null : gson.toJson(model)).apply();
    }

    protected <T> T selected(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /** Sends a picked Uri or a file as multipart "file"; result gets the stored file's url. */
    protected void upload(String fileName, Uri uri, File file, Result result) {
        byte[] bytes;
        // A Uri takes precedence over the file. The whole content is read into memory before
        // sending.
        try (InputStream in = uri != null ? getApplication().getContentResolver().openInputStream(uri) : new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (Exception e) {
            error.postValue(String.valueOf(e.getMessage()));
            return;
        }
        RequestBody part = RequestBody.create(bytes, MediaType.parse("application/octet-stream"));
        call(api().upload(MultipartBody.Part.createFormData("file", fileName, part)), result);
    }

    protected String userId() {
        // Read afresh on every call, so requests use the current session's user.
        return new UserSessionManager(getApplication()).getUserId();
    }
}
