package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.tornevo.core.model.RecordedCommentModel;

/** Comments under recorded videos, posted to the server under the video's node. */
public class FirebaseViewModel extends ApiViewModel {
    public FirebaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendRecordedComment(RecordedCommentModel model, String node) {
        JsonObject json = gson.toJsonTree(model).getAsJsonObject();
        json.addProperty("node", node);
        call(api().postComment(json), data -> { });
    }
}
