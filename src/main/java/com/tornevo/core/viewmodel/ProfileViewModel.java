package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/** The signed-in user's account: the password change. */
public class ProfileViewModel extends ApiViewModel {
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }

    public void changePassword(String token, String newPassword, String oldPassword, Object listener) {
        call(api().changePassword(body("token", token, "new_password", newPassword, "old_password", oldPassword)),
                data -> message.postValue(data.getAsJsonObject().get("message").getAsString()));
    }
}
