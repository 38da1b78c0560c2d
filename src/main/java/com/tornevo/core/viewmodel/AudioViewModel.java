/*
 * Fetches the audio lessons of one folder from the content endpoint and publishes them as a list.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.AudioModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The audio lessons of a folder. */
public class AudioViewModel extends ApiViewModel {
    public final MutableLiveData<List<AudioModel>> audios = new MutableLiveData<>();

    public AudioViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchAudioList(String audioId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "audios");
        // A null folder id is sent as an empty folder_id rather than left out.
        map.put("folder_id", audioId == null ? "" : audioId);
        call(api().getContent(map), data -> audios.postValue(list(data, AudioModel.class)));
    }
}
