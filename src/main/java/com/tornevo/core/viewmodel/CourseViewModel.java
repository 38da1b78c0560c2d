/*
 * Serves the course screens. Course lists all go through fetch, which turns key and value pairs
 * into a query and publishes the result to courses. The unfiltered fetch also caches it for
 * getAllCourse. Feed, topic, exam and post requests publish to their own LiveData, and access,
 * demo, lead, pincode and address requests publish the server's "message" to message. The selected
 * course passes between screens through the preferences, and orders go through ApiViewModel.order,
 * which attaches pending upsells.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.ExamModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.FeedDataModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.CourseContentListener;

/** Courses: lists, topics, likes, access and demo requests, leads and the selected course. */
public class CourseViewModel extends ApiViewModel {
    /**
     * Shared by every fetch variant and by getFeed, so whichever answer arrives last is the one
     * shown.
     */
    public final MutableLiveData<List<CourseModel>> courses = new MutableLiveData<>();
    public final MutableLiveData<List<AllTopicModel>> topics = new MutableLiveData<>();
    public final MutableLiveData<Integer> likes = new MutableLiveData<>();
    public final MutableLiveData<JsonObject> order = new MutableLiveData<>();
    /** Answers of access, demo, lead and pincode requests: the server's message. */
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<CourseSubCategoryResponse> subCategories = new MutableLiveData<>();
    public final MutableLiveData<List<ExamModel>> exams = new MutableLiveData<>();
    public final MutableLiveData<List<ExamSpecialModel>> examSpecials = new MutableLiveData<>();
    public final MutableLiveData<List<FeedDataModel>> feedPosts = new MutableLiveData<>();

    public CourseViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isMyCoursePresent() {
        // A missing cache key reads as an empty list, so this returns false.
        return !cachedList("my_courses", CourseModel.class).isEmpty();
    }

    public List<CourseCategoryItem> getCourseCategoriesFromCache() {
        return cachedList("course_categories", CourseCategoryItem.class);
    }

    public List<CourseModel> getAllCourse() {
        return cachedList("all_courses", CourseModel.class);
    }

    public CourseModel getBrokerCourseModel() {
        return selected("broker_course", CourseModel.class);
    }

    public void setSelectedCourse(CourseModel courseModel) {
        select("selected_course", courseModel);
    }

    public CourseModel getSelectedCourse() {
        return selected("selected_course", CourseModel.class);
    }

    /**
     * Arguments alternate key and value; a trailing key without a value is dropped.
     */
    private void fetch(String... query) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < query.length; i += 2) {
            map.put(query[i], query[i + 1]);
        }
        call(api().getCourses(map), data -> {
            // Only the unfiltered fetch, called by fetchAllCourses, writes all_courses. A filtered
            // result such as fetchCourse("7") never overwrites that cache.
            if (map.isEmpty()) {
                prefs().edit().putString("all_courses", data.toString()).apply();
            }
            courses.postValue(list(data, CourseModel.class));
        });
    }

    public void fetchAllCourses(Object host) {
        fetch();
    }

    public void fetchCourse(String id) {
        fetch("id", id);
    }

    public void fetchAllCoursesByParam(Object host, String param) {
        fetch("param", param);
    }

    public void fetchAllCoursesByTeacherId(Object host, String teacherId) {
        fetch("teacher_id", teacherId);
    }

    public void fetchMyCoursesByClass(Object listener, String classId) {
        // "mine" set to "1" limits the class's courses to the user's own.
        fetch("class_id", classId, "mine", "1");
    }

    public void getAllGDCourses(boolean refresh) {
        fetch("type", "drive");
    }

    public void getFeed(String categoryId, Object host, boolean all, int offset, Failure failure) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "feed");
        map.put("category_id", categoryId);
        // The flag is sent as "1" or "0" and the offset in decimal, so an offset of 20 becomes
        // "20".
        map.put("all", all ? "1" : "0");
        map.put("offset", String.valueOf(offset));
        // Feed pages replace the courses list and also report failures to the caller's Failure.
        call(api().getCourses(map), data -> courses.postValue(list(data, CourseModel.class)), failure);
    }

    public void getFeedOnPrefernceChanges(String categoryId, Object host, boolean all, int offset, Failure failure) {
        getFeed(categoryId, host, all, offset, failure);
    }

    public void fetchFreeCourseList(String freeCourseId) {
        // "free" is set to "1" together with the folder id.
        fetch("free", "1", "folder_id", freeCourseId);
    }

    /** The exams, each with its free courses. */
    public void getExams() {
        call(api().getContent(Collections.singletonMap("type", "exams")), data -> exams.postValue(list(data, ExamModel.class)));
    }

    /** The academy's posts. */
    public void getFeedPosts() {
        call(api().getContent(Collections.singletonMap("type", "feed_posts")), data -> feedPosts.postValue(list(data, FeedDataModel.class)));
    }

    /** The exam-special classes, each with its video. */
    public void getExamSpecials() {
        call(api().getContent(Collections.singletonMap("type", "exam_special")), data -> examSpecials.postValue(list(data, ExamSpecialModel.class)));
    }

    public void getSubCategories(String category) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "sub_categories");
        map.put("category", category);
        // The whole data element is parsed as one response object, not as a list.
        call(api().getCourses(map), data -> subCategories.postValue(parse(data, CourseSubCategoryResponse.class)));
    }

    public void getAllTopics(String courseId, String subjectId, Object host) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "topics");
        map.put("course_id", courseId);
        map.put("subject_id", subjectId);
        call(api().getContent(map), data -> {
            List<AllTopicModel> list = list(data, AllTopicModel.class);
            topics.postValue(list);
            // The host is told after the LiveData is updated, and only when it implements
            // CourseContentListener.
            if (host instanceof CourseContentListener) {
                ((CourseContentListener) host).onTopicsLoaded(list);
            }
        });
    }

    public void getUpdateLikeCount(Object activity, String courseId, String type) {
        // The server's "likes" count is read as an integer.
        call(api().likeCourse(body("course_id", courseId, "type", type)), data -> likes.postValue(data.getAsJsonObject().get("likes").getAsInt()));
    }

    public void itemAccessRequests(Object listener, CourseModel courseModel) {
        JsonObject json = body("item_type", "course");
        // The id is taken from the model's Gson form and keeps its JSON type, a number stays a
        // number, instead of being turned into a string.
        json.add("course_id", gson.toJsonTree(courseModel).getAsJsonObject().get("id"));
        call(api().requestAccess(json), this::answer);
    }

    public void requestDemo(Object listener, String courseId, String phone) {
        call(api().requestDemo(body("course_id", courseId, "phone", phone)), this::answer);
    }

    public void requestDemoVerification(Object activity, String courseId, String otp) {
        call(api().verifyDemo(body("course_id", courseId, "otp", otp)), this::answer);
    }

    public void postDemoLeads(String courseId, String type, String source) {
        call(api().postDemoLeads(body("course_id", courseId, "type", type, "source", source)), this::answer);
    }

    public void verifyPincode(String pincode, Object host) {
        // The pincode is passed straight to the API method, not wrapped in a JSON body.
        call(api().verifyPincode(pincode), this::answer);
    }

    /** Sends a delivery address given as keys and values. */
    public void saveAddress(String... fields) {
        // For example, saveAddress("city","Pune","pin","411001") sends
        // {"city":"Pune","pin":"411001"}.
        call(api().saveAddress(body(fields)), this::answer);
    }

    /** Creates an order of the course; the server keeps it unpaid until a payment is confirmed. */
    public void callPaymentApi(Object courseActivity, int courseId, int paymentType, String title, String price,
                               Object activity, int bookSelected, int quantity, int planId) {
        // Numbers are sent as strings, so a courseId of 42 becomes "42". The created order's data
        // is published to order.
        order(body("item_id", String.valueOf(courseId), "item_type", String.valueOf(paymentType),
                "title", title, "price", price, "book_selected", String.valueOf(bookSelected), "quantity", String.valueOf(quantity),
                "plan_id", String.valueOf(planId)), order);
    }

    private void answer(com.google.gson.JsonElement data) {
        // Expects data to be an object with a "message" string.
        message.postValue(data.getAsJsonObject().get("message").getAsString());
    }
}
