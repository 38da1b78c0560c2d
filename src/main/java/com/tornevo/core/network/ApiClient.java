/*
 * Keeps one shared ApiService for the app and rebuilds it when the server address changes. The
 * address comes from the api_base_url entry in a private preferences file, and otherwise from the
 * app's api_base_url string resource; the same file also holds the token sent with every request.
 * Callers should call getApi each time rather than keep the service.
 */
package com.tornevo.core.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.rv.manushi.study.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit client of the app's server from the api_base_url setting. */
public final class ApiClient {
    public static final String PREFS = "api_client";
    public static final String KEY_BASE_URL = "api_base_url";
    public static final String KEY_TOKEN = "api_token";

    /**
     * Shared by all callers and written only inside the synchronized getApi.
     */
    private static ApiService service;
    private static String serviceUrl;

    private ApiClient() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String baseUrl(Context context) {
        String url = prefs(context).getString(KEY_BASE_URL, null);
        // A missing or empty saved address falls back to the string resource.
        return url != null && !url.isEmpty() ? url : context.getString(R.string.api_base_url);
    }

    public static synchronized ApiService getApi(Context context) {
        String url = baseUrl(context);
        // Rebuilds on first use, or when the saved address differs from the one the cached service
        // was built with. Otherwise it returns the same instance.
        if (service == null || !url.equals(serviceUrl)) {
            SharedPreferences prefs = prefs(context);
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // The token is read on each request rather than at build time, so a newly saved
                // token applies without a rebuild. With none saved, the header goes out with an
                // empty value.
                String token = prefs.getString(KEY_TOKEN, "");
                return chain.proceed(chain.request().newBuilder().header("Authorization", token).build());
            }).build();
            // Answers on the main thread, as on a device.
            Handler main = new Handler(Looper.getMainLooper());
            // Retrofit's baseUrl throws IllegalArgumentException unless the URL path ends with
            // "/".
            service = new Retrofit.Builder().baseUrl(url).client(client).callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
            // Recorded only after the build succeeds, so a failed build leaves the old pair in
            // place and the next call tries again.
            serviceUrl = url;
        }
        return service;
    }
}
