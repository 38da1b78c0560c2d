/*
 * Sends a doubt in two steps: uploadAudioByApi stores the recording and posts the returned url to
 * audioUrl, and that url can then go with the text and image url to postDoubt, whose success posts
 * true to posted. getDoubts fills doubts with the parsed list.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtListDataModel;

import java.util.List;

/** Doubts: the user's doubts; uploads the audio of a doubt before it is posted. */
public class CustomDoubtsViewModel extends ApiViewModel {
    public final MutableLiveData<String> audioUrl = new MutableLiveData<>();
    public final MutableLiveData<Boolean> posted = new MutableLiveData<>();
    public final MutableLiveData<List<DoubtListDataModel>> doubts = new MutableLiveData<>();

    public CustomDoubtsViewModel(@NonNull Application application) {
        super(application);
    }

    public void uploadAudioByApi(Object host, String doubtId, Uri audioUri) {
        // The file name joins the doubt id and the current epoch milliseconds, e.g. doubt 42 at
        // 1700000000000 gives 42_1700000000000.mp3, so two uploads for one doubt get different
        // names unless they fall in the same millisecond.
        upload(doubtId + "_" + System.currentTimeMillis() + ".mp3", audioUri, null,
                data -> audioUrl.postValue(data.getAsJsonObject().get("url").getAsString()));
    }

    public void getDoubts() {
        call(api().getDoubts(), data -> doubts.postValue(list(data, DoubtListDataModel.class)));
    }

    public void postDoubt(String text, String imageUrl, String audioUrl) {
        call(api().postDoubt(body("doubt", text, "image", imageUrl, "audio", audioUrl)), data -> posted.postValue(true));
    }
}
