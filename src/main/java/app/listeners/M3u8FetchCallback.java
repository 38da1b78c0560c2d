/*
 * Receives the API reply for a playlist's key. On success it posts a kind 0 BackgroundTask to the
 * player's UI thread with the reply body, the target directory and the playlist text; that task
 * rewrites the key URIs and saves the file. A non-success status or a failed call is only logged.
 */
package app.listeners;

import app.logging.Logger2;
import com.tornevo.core.activity.VideoJsPlayer;
import com.google.android.exoplayer2.util.Log;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class M3u8FetchCallback implements Callback<JsonObject> {
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            // The posted task, file write included, runs on the UI thread.
            this.player.runOnUiThread(new BackgroundTask(this.directory, this.player, response.body(), this.m3u8File));
        } else {
            Log.e("M3u8FetchCallback", "onResponse : token");
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        Logger2.log("onFailure : token");
    }

    public final VideoJsPlayer player;
    public final String directory;
    public final String m3u8File;

    public M3u8FetchCallback(VideoJsPlayer videoJsPlayer, String directory, String m3u8File) {
        this.player = videoJsPlayer;
        this.directory = directory;
        this.m3u8File = m3u8File;
    }
}
