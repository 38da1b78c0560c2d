package com.tornevo.core.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.io.File;

import app.callbacks.VoiceRecordedListener;

/** Uploads a picked image or a recorded file to the server. */
public class ImageHelperViewModel extends ApiViewModel {
    public final MutableLiveData<String> uploadedUrl = new MutableLiveData<>();

    public ImageHelperViewModel(@NonNull Application application) {
        super(application);
    }

    /** The stored url reaches a VoiceRecordedListener host and uploadedUrl. */
    public void uploadByApi(Object host, String extension, Uri uri, File file) {
        upload(System.currentTimeMillis() + extension, uri, file, data -> {
            String url = data.getAsJsonObject().get("url").getAsString();
            uploadedUrl.postValue(url);
            if (host instanceof VoiceRecordedListener) {
                ((VoiceRecordedListener) host).onVoiceRecorded(url);
            }
        });
    }
}
