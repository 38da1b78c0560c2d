package com.tornevo.core.network;

import com.google.gson.JsonObject;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.PopUpResponseModel;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The app's server API: each answer is {"status","message","data"} unless a model is named. */
public interface ApiService {
    @GET("config")
    Call<JsonObject> getConfig();

    @GET("version")
    Call<JsonObject> getVersion(@Query("key") String key);

    @GET("popups")
    Call<PopUpResponseModel> getPopUps();

    @POST("auth/check_user")
    Call<JsonObject> checkUser(@Body JsonObject body);

    @POST("auth/login")
    Call<JsonObject> signIn(@Body JsonObject body);

    @POST("auth/signup")
    Call<JsonObject> signUp(@Body JsonObject body);

    @POST("auth/social")
    Call<JsonObject> socialSignIn(@Body JsonObject body);

    @POST("auth/otp/verify")
    Call<JsonObject> verifyOtp(@Body JsonObject body);

    @POST("auth/password/otp")
    Call<JsonObject> sendPasswordOtp(@Body JsonObject body);

    @POST("auth/password/verify")
    Call<JsonObject> verifyPasswordOtp(@Body JsonObject body);

    @GET("user/details")
    Call<JsonObject> getUserDetails();

    @GET("user/purchases")
    Call<JsonObject> getMyPurchases();

    @GET("courses")
    Call<JsonObject> getCourses(@QueryMap Map<String, String> query);

    @GET("folders/courses")
    Call<JsonObject> getFolderCourses(@Query("offset") int offset, @Query("free") int free);

    @GET("content")
    Call<JsonObject> getContent(@QueryMap Map<String, String> query);

    @POST("courses/like")
    Call<JsonObject> likeCourse(@Body JsonObject body);

    @POST("courses/access_request")
    Call<JsonObject> requestAccess(@Body JsonObject body);

    @POST("demo/request")
    Call<JsonObject> requestDemo(@Body JsonObject body);

    @POST("demo/verify")
    Call<JsonObject> verifyDemo(@Body JsonObject body);

    @POST("demo/leads")
    Call<JsonObject> postDemoLeads(@Body JsonObject body);

    @GET("pincode")
    Call<JsonObject> verifyPincode(@Query("pincode") String pincode);

    @POST("payments/discount")
    Call<JsonObject> applyDiscount(@Body JsonObject body);

    @POST("payments/order")
    Call<JsonObject> createOrder(@Body JsonObject body);

    @POST("payments/checksum")
    Call<Checksum> getChecksum(@Body JsonObject body);

    @POST("payments/interested")
    Call<CustomResponse> postInterested(@Body JsonObject body);

    @GET("tests/series")
    Call<JsonObject> getTestSeries(@QueryMap Map<String, String> query);

    @GET("tests/sections")
    Call<JsonObject> getTestSections(@Query("test_id") String testId);

    @GET("tests/attempt")
    Call<JsonObject> getTestAttempt(@Query("test_id") String testId);

    @POST("tests/submit")
    Call<JsonObject> submitTest(@Body JsonObject body);

    @GET("tests/pass")
    Call<JsonObject> getTestPass();

    @GET("live")
    Call<JsonObject> getLiveVideos(@QueryMap Map<String, String> query);

    @GET("quiz")
    Call<JsonObject> getQuiz(@Query("title_id") String titleId);

    @POST("quiz/response")
    Call<JsonObject> saveQuizResponse(@Body JsonObject body);

    @POST("comments")
    Call<JsonObject> postComment(@Body JsonObject body);

    @GET("comments")
    Call<JsonObject> getComments(@Query("node") String node);

    @POST("video/rating")
    Call<JsonObject> rateTeacher(@Body JsonObject body);

    @GET("quick_links")
    Call<JsonObject> getQuickLinks(@Query("page") int page);

    @POST("doubts")
    Call<JsonObject> postDoubt(@Body JsonObject body);

    @POST("user/password")
    Call<JsonObject> changePassword(@Body JsonObject body);

    @POST("user/address")
    Call<JsonObject> saveAddress(@Body JsonObject body);

    @POST("user/profile")
    Call<JsonObject> updateProfile(@Body JsonObject body);

    @POST("testimonials")
    Call<JsonObject> postTestimonial(@Body JsonObject body);

    @GET("chat")
    Call<JsonObject> getChat(@Query("user_id") String userId);

    @POST("chat")
    Call<JsonObject> postChat(@Body JsonObject body);

    @POST("chat/read")
    Call<JsonObject> markChatRead(@Body JsonObject body);

    @Multipart
    @POST("upload")
    Call<JsonObject> upload(@Part MultipartBody.Part file);

    @GET("video/key")
    Call<JsonObject> getVideoKey(@Query("url") String url);

    @GET("market")
    Call<JsonObject> getMarket();
}
