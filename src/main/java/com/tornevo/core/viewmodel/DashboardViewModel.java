/*
 * Requests the server's configuration as soon as the model is built. The answer is cached in
 * preferences whole, with its course_categories and broker_course parts cached separately, and
 * published as a ConfigurationModel. getConfigurationModel, getSignUpScreen and getSocialLinks
 * look the configuration up through selected under the same key. User details are fetched on
 * request and cached the same way, with the referral credits also written to the session
 * preferences. The slider is refreshed from the same configuration endpoint, and the other calls
 * publish likes, quick links and testimonial messages through their LiveData fields.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.NewOTPSignUpActivity;
import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty;
import com.tornevo.core.activity.NewSignUpActivity;
import com.tornevo.core.activity.OTPSignUpActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.LinkModel;
import com.tornevo.core.model.SliderModel;

import java.util.List;

import listener.MarketDataListener;

/** The app's configuration and the signed-in user's details, cached for the other screens. */
public class DashboardViewModel extends ApiViewModel {
    public final MutableLiveData<JsonObject> userDetails = new MutableLiveData<>();
    public final MutableLiveData<Integer> likes = new MutableLiveData<>();
    public final MutableLiveData<List<LinkModel>> quickLinks = new MutableLiveData<>();
    public final MutableLiveData<String> testimonialPosted = new MutableLiveData<>();
    /** The configuration, once the server's answer is cached. */
    public final MutableLiveData<ConfigurationModel> configuration = new MutableLiveData<>();

    public DashboardViewModel(@NonNull Application application) {
        super(application);
        // The constructor starts the request, so each new instance fetches the configuration
        // again. The cached strings are written before configuration is posted, so an observer
        // that reacts to it finds them already in preferences.
        call(api().getConfig(), data -> {
            JsonObject config = data.getAsJsonObject();
            // String.valueOf on a JsonElement stores its JSON text, and for a missing key it
            // stores the text null rather than leaving the entry out.
            prefs().edit().putString("configuration", config.toString())
                    .putString("course_categories", String.valueOf(config.get("course_categories")))
                    .putString("broker_course", String.valueOf(config.get("broker_course")))
                    .apply();
            configuration.postValue(gson.fromJson(config, ConfigurationModel.class));
        });
    }

    public ConfigurationModel getConfigurationModel() {
        // Returns whatever selected holds under configuration, which can be null before any
        // configuration is cached; both screen choosers below handle that null.
        return selected("configuration", ConfigurationModel.class);
    }

    /** The sign-up form that the settings name; the OTP forms start with the phone number. */
    public Class<? extends Activity> getSignUpScreen() {
        ConfigurationModel config = getConfigurationModel();
        // A missing configuration maps to the empty string, and a null setting becomes the text
        // null, so both fall to the default SignUpActivity. Both otp and otp_dropdown open
        // OTPSignUpActivity; they differ only later, in getOtpProfileScreen.
        switch (config == null ? "" : String.valueOf(config.getSignUpScreen())) {
            case "extra_fields":
                return SignUpWithExtraFieldsActivity.class;
            case "dropdown_extra_fields":
                return SignUpWithDropdownExtraFieldsActivity.class;
            case "new_sign_up":
                return NewSignUpActivity.class;
            case "otp":
            case "otp_dropdown":
                return OTPSignUpActivity.class;
            default:
                return SignUpActivity.class;
        }
    }

    /** The profile form after an OTP sign-up. */
    public Class<? extends Activity> getOtpProfileScreen() {
        ConfigurationModel config = getConfigurationModel();
        // Only the exact value otp_dropdown picks the dropdown profile form; a null configuration,
        // a null setting or any other value gives NewOTPSignUpActivity.
        return config != null && "otp_dropdown".equals(config.getSignUpScreen()) ? NewOTPSignUpDropdownAcitivty.class : NewOTPSignUpActivity.class;
    }

    /** The page of the app's social links, from the cached configuration. */
    public String getSocialLinks() {
        JsonObject config = selected("configuration", JsonObject.class);
        // Returns null when the configuration is not cached or has no social_links; getAsString
        // expects the entry to be a JSON primitive.
        return config != null && config.has("social_links") ? config.get("social_links").getAsString() : null;
    }

    /** Caches the user's purchased courses ("my_courses") and referral credits with the details. */
    public void getUserDetails(Object listener) {
        call(api().getUserDetails(), data -> {
            JsonObject user = data.getAsJsonObject();
            // The courses entry is stored as its JSON text, or the text null when absent, next to
            // the whole user object. The credits written next default to 0 when the answer has no
            // referral_credits, and all these caches are written before userDetails is posted.
            prefs().edit().putString("my_courses", String.valueOf(user.get("courses"))).putString("user_details", user.toString()).apply();
            // The credits that the payment sheet and the cart offer (read from the session's preferences).
            a4.UserSessionManager.getPreferences(getApplication()).edit()
                    .putString("REFERRAL_CREDITS", user.has("referral_credits") ? user.get("referral_credits").getAsString() : "0").apply();
            userDetails.postValue(user);
        });
    }

    public void getUpdateLikeCount(Object activity, String courseId, String type) {
        // The server's like count replaces the value in likes; courseId and type are sent
        // unchanged.
        call(api().likeCourse(body("course_id", courseId, "type", type)), data -> likes.postValue(data.getAsJsonObject().get("likes").getAsInt()));
    }

    /** Gets the slider of the app's configuration, unless one is kept and no refresh is asked; then tells the listener. */
    public void fetchSliderData(MarketDataListener listener, boolean refresh) {
        // With refresh false and a non-empty slider list, the listener is told at once and no
        // request is made. An empty list or refresh true refetches the whole configuration and
        // keeps only its slider.
        if (!refresh && !getSliderData().isEmpty()) {
            listener.setupSlider();
            return;
        }
        call(api().getConfig(), data -> {
            // setupSlider is called only after the slider text is stored under slider, the key
            // that getSliderData reads through cachedList.
            prefs().edit().putString("slider", String.valueOf(data.getAsJsonObject().get("slider"))).apply();
            listener.setupSlider();
        });
    }

    public void getQuickLinks(Object host, int page) {
        call(api().getQuickLinks(page), data -> quickLinks.postValue(list(data, LinkModel.class)));
    }

    public void postTestimonial(String userId, int rating, String review, Object host) {
        // The rating is sent as text, e.g. 4 becomes "4", and the server's message is posted to
        // testimonialPosted.
        call(api().postTestimonial(body("user_id", userId, "rating", String.valueOf(rating), "review", review)),
                data -> testimonialPosted.postValue(data.getAsJsonObject().get("message").getAsString()));
    }

    public List<SliderModel> getSliderData() {
        return cachedList("slider", SliderModel.class);
    }
}
