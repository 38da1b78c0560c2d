/*
 * Handles sign-in, sign-up, OTP sign-in and password reset. Every request that yields an account
 * goes through the private signIn. On success it restores the progress and button views, stores
 * the token and user details in the app preferences, fills the session preferences and posts the
 * account to user. On failure it only restores the views, since call already posts the message to
 * error. Password reset posts otpVerified false once the OTP is sent and true once it is verified,
 * which also sets resetToken.
 */
package com.tornevo.core.viewmodel;

import a4.UserSessionManager;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.network.ApiClient;

import retrofit2.Call;

/** Sign-up, sign-in (social or OTP) and password reset against the server. */
public class AuthenticationViewModel extends ApiViewModel {
    /** The signed-in user ({"id","name","email","phone","token",…}). */
    public final MutableLiveData<JsonObject> user = new MutableLiveData<>();
    public final MutableLiveData<Boolean> userExists = new MutableLiveData<>();
    public final MutableLiveData<Boolean> otpVerified = new MutableLiveData<>();
    /** The server's one-time token from a verified password-reset OTP. */
    public String resetToken;

    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
    }

    private void signIn(Call<JsonObject> request, View progress, View button) {
        // The views are restored first, before any account field is read.
        call(request, data -> {
            done(progress, button);
            JsonObject account = data.getAsJsonObject();
            // The user's details (with "blocked") are known from the sign-in on, not only after Profile loads them.
            prefs().edit().putString(ApiClient.KEY_TOKEN, account.get("token").getAsString()).putString("user_details", account.toString()).apply();
            // "token" and "id" are read without a presence check. "name" and "phone" become ""
            // when absent; "email" and "photo" also become "" when they are JSON null.
            UserSessionManager.getPreferences(getApplication()).edit()
                    .putString(UserSessionManager.KEY_USER_ID, account.get("id").getAsString())
                    .putString(UserSessionManager.KEY_USER_NAME, account.has("name") ? account.get("name").getAsString() : "")
                    .putString(UserSessionManager.KEY_USER_PHONE, account.has("phone") ? account.get("phone").getAsString() : "")
                    .putString("USER_EMAIL", account.has("email") && !account.get("email").isJsonNull() ? account.get("email").getAsString() : "")
                    .putString("USER_PROFILE_IMAGE", account.has("photo") && !account.get("photo").isJsonNull() ? account.get("photo").getAsString() : "")
                    .putBoolean(UserSessionManager.KEY_AADHAR_VERIFIED, account.has("is_aadhar_verified") && "1".equals(account.get("is_aadhar_verified").getAsString()))
                    .putBoolean(UserSessionManager.KEY_LOGGED_IN, true).apply();
            // Posted after apply, which updates the in-memory preferences at once, so observers
            // already read the new session.
            user.postValue(account);
        }, message -> done(progress, button));
    }

    /**
     * Views may be null because the sign-up and OTP variants pass none.
     */
    private static void done(View progress, View button) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        if (button != null) {
            button.setEnabled(true);
            button.setClickable(true);
        }
    }

    public void signIn(String phoneOrEmail, String password, View progressBar, View signInButton) {
        signIn(api().signIn(body("login", phoneOrEmail, "password", password)), progressBar, signInButton);
    }

    public void checkIfUserExists(Object host, String phoneOrEmail) {
        // Publishes the server's "exists" flag for the entered phone or email.
        call(api().checkUser(body("login", phoneOrEmail)), data -> userExists.postValue(data.getAsJsonObject().get("exists").getAsBoolean()));
    }

    public void makeUserToSignUp(Object activity, String email, String phone, String name, String city, String state,
                                 String password, Object sessionManager, View progressBar, View signUpButton, String referral) {
        signIn(api().signUp(body("email", email, "phone", phone, "name", name, "city", city, "state", state, "password", password,
                "referral", referral)), progressBar, signUpButton);
    }

    public void signUpWithExtraFields2(String email, String password, String phone, String name, String extra, String state,
                                       String district, String info1, String info2, String photo, Object host) {
        signIn(api().signUp(body("email", email, "password", password, "phone", phone, "name", name, "extra", extra, "state", state,
                "district", district, "info_1", info1, "info_2", info2, "photo", photo)), null, null);
    }

    public void signUpWithDropdownExtraFields(String email, String password, String phone, String name, String state,
                                              String district, String program, String collegeYear, String country,
                                              String collegeName, String batch, Object host) {
        signIn(api().signUp(body("email", email, "password", password, "phone", phone, "name", name, "state", state,
                "district", district, "program", program, "college_year", collegeYear, "country", country,
                "college_name", collegeName, "batch", batch)), null, null);
    }

    public void signUpWithExtraFields(Object host, Object listener, Object postModel) {
        // The model's Gson field names become the request's keys as they stand.
        signIn(api().signUp(gson.toJsonTree(postModel).getAsJsonObject()), null, null);
    }

    public void socialSignIn(Object activity, String name, String email, String phone, String photoUrl, Object loginManager,
                             View progressBar, Object signInSource, int type, Object account, Object extra) {
        // The source is converted with String.valueOf, so a null source is sent as the text
        // "null".
        signIn(api().socialSignIn(body("name", name, "email", email, "phone", phone, "photo", photoUrl,
                "source", String.valueOf(signInSource))), progressBar, null);
    }

    /** Signs in with the OTP that checkIfUserExists had the server send. */
    public void verifyOTPV2(String phone, String otp, Object host) {
        signIn(api().verifyOtp(body("login", phone, "otp", otp)), null, null);
    }

    /** Completes the profile of a user signed in by OTP ("update_type" SIGNUP). */
    public void updateProfileThroughOTP(java.util.Map<String, String> params, Object host) {
        signIn(api().updateProfile(gson.toJsonTree(params).getAsJsonObject()), null, null);
    }

    public void verifyEmailForOtp(String phoneOrEmail, Object host) {
        // false here means "OTP sent, not yet verified"; only resetPasswordVerifyOTP posts true.
        call(api().sendPasswordOtp(body("login", phoneOrEmail)), data -> otpVerified.postValue(false));
    }

    public void resetPasswordVerifyOTP(String phoneOrEmail, String otp, Object host) {
        call(api().verifyPasswordOtp(body("login", phoneOrEmail, "otp", otp)), data -> {
            // resetToken is set before true is posted, so an observer reacting to true can read
            // it.
            resetToken = data.getAsJsonObject().get("token").getAsString();
            otpVerified.postValue(true);
        });
    }
}
