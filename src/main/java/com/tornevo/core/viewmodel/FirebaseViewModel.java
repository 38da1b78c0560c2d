package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.adapter.RecordedCommentAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.tornevo.core.model.RecordedCommentModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Comments under recorded videos, posted to the server under the video's node, and read back from it. */
public class FirebaseViewModel extends ApiViewModel {
    /** Reads whole numbers (a comment's posted_at) as Long, as the realtime database hands them over. */
    private static final Gson DATABASE_GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public FirebaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendRecordedComment(RecordedCommentModel model, String node) {
        JsonObject json = gson.toJsonTree(model).getAsJsonObject();
        json.addProperty("node", node);
        call(api().postComment(json), data -> { });
    }

    /** Adds the comments under node to shown, newest first, each a one-entry map under its key with its replies, and shows them. */
    public void showRecordedComments(LifecycleOwner owner, String node, List shown, RecordedCommentAdapter adapter) {
        MutableLiveData<List<Map<String, RecordedCommentModel>>> loaded = new MutableLiveData<>();
        loaded.observe(owner, comments -> {
            shown.addAll(comments);
            adapter.updateComments(shown);
        });
        call(api().getComments(node), data -> {
            List<Map<String, RecordedCommentModel>> comments = new ArrayList<>();
            for (Map.Entry<String, JsonElement> comment : data.getAsJsonObject().entrySet()) {
                comments.add(0, Collections.singletonMap(comment.getKey(), DATABASE_GSON.fromJson(comment.getValue(), RecordedCommentModel.class)));
            }
            loaded.postValue(comments);
        });
    }
}
