/*
 * Reports chat-room token failures through a static LiveData shared by every instance and
 * observer. onTokenError logs the exception and posts its message, or the text null when the
 * exception has none.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/** The chat rooms of folder courses. */
public class FolderCourseChatRoomViewModel extends ApiViewModel {
    public static final MutableLiveData<String> tokenError = new MutableLiveData<>();

    public FolderCourseChatRoomViewModel(@NonNull Application application) {
        super(application);
    }

    public static void onTokenError(Exception e) {
        Log.e("ChatRoom", "Token error", e);
        tokenError.postValue(String.valueOf(e.getMessage()));
    }
}
