/*
 * Sends a password change with the token and both passwords, posting the server's message to
 * message, and loads the user's purchases into purchases as MyPurchaseModel items. Both results
 * reach screens through these LiveData fields.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.MyPurchaseModel;

import java.util.List;

/** The signed-in user's account: the password change and the purchases. */
public class ProfileViewModel extends ApiViewModel {
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<List<MyPurchaseModel>> purchases = new MutableLiveData<>();

    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }

    public void changePassword(String token, String newPassword, String oldPassword, Object listener) {
        call(api().changePassword(body("token", token, "new_password", newPassword, "old_password", oldPassword)),
                data -> message.postValue(data.getAsJsonObject().get("message").getAsString()));
    }

    public void getMyPurchases() {
        call(api().getMyPurchases(), data -> purchases.postValue(list(data, MyPurchaseModel.class)));
    }
}
