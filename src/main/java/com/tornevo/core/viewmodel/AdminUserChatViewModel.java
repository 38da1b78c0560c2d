/*
 * Loads the user's chat with the admin and posts to it through ApiViewModel.call. Every successful
 * post ends in loadChats, which reads the chat object, records its "blocked" flag and publishes
 * its "messages" list. isUserBlocked therefore reflects only the last load that succeeded and is
 * false before any load.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.model.AdminUserChatModel;

import java.util.List;

/** The user's chat with the admin, kept on the app's server. */
public class AdminUserChatViewModel extends ApiViewModel {
    private final MutableLiveData<List<AdminUserChatModel>> previousChats = new MutableLiveData<>();
    private boolean blocked;

    public AdminUserChatViewModel(@NonNull Application application) {
        super(application);
    }

    public void initializeUser(boolean newUser) {
        if (newUser) {
            // A new user first posts a chat of type "init"; the chat is loaded only after that
            // post succeeds.
            call(api().postChat(body("user_id", userId(), "type", "init")), data -> loadChats());
        } else {
            loadChats();
        }
    }

    private void loadChats() {
        call(api().getChat(userId()), data -> {
            JsonObject chat = data.getAsJsonObject();
            // A chat without a "blocked" field counts as not blocked.
            blocked = chat.has("blocked") && chat.get("blocked").getAsBoolean();
            previousChats.postValue(list(chat.get("messages"), AdminUserChatModel.class));
        });
    }

    public LiveData<List<AdminUserChatModel>> getPreviousChats() {
        return previousChats;
    }

    public boolean isUserBlocked() {
        return blocked;
    }

    public void setReadStatus() {
        call(api().markChatRead(body("user_id", userId())), data -> { });
    }

    public void updateReadStatus(String key) {
        // Same call as setReadStatus, with an added "key" field.
        call(api().markChatRead(body("user_id", userId(), "key", key)), data -> { });
    }

    public void postMessage(String text) {
        call(api().postChat(body("user_id", userId(), "user_comment", text, "type", "text")), data -> loadChats());
    }

    public void sendMessage(AdminUserChatModel model) {
        // The model's Gson fields become the request body; addProperty then sets user_id,
        // replacing any user_id the model carried.
        JsonObject json = gson.toJsonTree(model).getAsJsonObject();
        json.addProperty("user_id", userId());
        call(api().postChat(json), data -> loadChats());
    }
}
