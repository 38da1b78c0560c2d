/*
 * Builds query maps for the live-videos endpoint and publishes the parsed lists: live and similar
 * results go to liveVideos, previous classes to previousVideos. Every getter except
 * fetchNavigationLiveClasses goes through fetch, which pairs its arguments into a map;
 * fetchNavigationLiveClasses builds its own map and parses one answer into two lists. Answers to
 * live questions go through the test-submission endpoint with type live. Live chat messages are
 * written to the realtime database instead of the server API.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.model.LiveChatModel;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Live, upcoming and previous live classes of a course, and answers to live questions. */
public class LiveUpcomingViewModel extends ApiViewModel {
    /**
     * Shared by the live, new-course, dance and navigation requests, so it holds whichever of
     * their answers was posted last.
     */
    public final MutableLiveData<List<LiveVideoModel>> liveVideos = new MutableLiveData<>();
    public final MutableLiveData<List<LiveVideoModel>> previousVideos = new MutableLiveData<>();
    public final MutableLiveData<List<NavigationLiveClassDataModel>> navigationLiveClasses = new MutableLiveData<>();
    public final MutableLiveData<String> answerResult = new MutableLiveData<>();

    public LiveUpcomingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads query as key, value pairs and skips pairs whose value is null, so optional filters
     * drop out; an odd trailing key is ignored. For example, (course_id, 7, subject_id, null,
     * type, previous) yields {course_id=7, type=previous}.
     */
    private void fetch(MutableLiveData<List<LiveVideoModel>> target, String... query) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < query.length; i += 2) {
            if (query[i + 1] != null) {
                map.put(query[i], query[i + 1]);
            }
        }
        call(api().getLiveVideos(map), data -> target.postValue(list(data, LiveVideoModel.class)));
    }

    public void getLiveAndUpcomingVideos(String courseId, Object host) {
        fetch(liveVideos, "course_id", courseId, "type", "live");
    }

    public void getPreviousLiveVideos(String courseId, String subjectId, Object host, String offset) {
        // A null subjectId or offset is left out of the query rather than sent empty.
        fetch(previousVideos, "course_id", courseId, "subject_id", subjectId, "type", "previous", "offset", offset);
    }

    public void getNewCourseLive(String courseId, Object host) {
        fetch(liveVideos, "course_id", courseId, "type", "live", "new", "1");
    }

    public void getLiveUpcomingClass(String courseId, Object host) {
        getLiveAndUpcomingVideos(courseId, host);
    }

    public void getPreviousLiveVideos(String courseId, boolean newCourse, Object host, String offset) {
        // newCourse becomes new=1 or new=0, and no subject filter is sent.
        fetch(previousVideos, "course_id", courseId, "type", "previous", "new", newCourse ? "1" : "0", "offset", offset);
    }

    public void fetchDanceLiveClasses(Object host, int offset, String courseId) {
        // The int offset is sent as text, e.g. 20 becomes "20".
        fetch(liveVideos, "course_id", courseId, "type", "dance", "offset", String.valueOf(offset));
    }

    public void fetchNavigationLiveClasses(Object listener, int offset) {
        Map<String, String> query = new HashMap<>();
        query.put("type", "live");
        query.put("offset", String.valueOf(offset));
        // One answer is parsed twice, once for each model, so liveVideos and navigationLiveClasses
        // both change from this single request.
        call(api().getLiveVideos(query), data -> {
            liveVideos.postValue(list(data, LiveVideoModel.class));
            navigationLiveClasses.postValue(list(data, NavigationLiveClassDataModel.class));
        });
    }

    public void submitAnswer(String answer, String questionId, String id) {
        // questionId is sent as test_id and id as question_id; the server's message is posted to
        // answerResult.
        call(api().submitTest(body("type", "live", "test_id", questionId, "question_id", id, "answer", answer)),
                data -> answerResult.postValue(data.getAsJsonObject().get("message").getAsString()));
    }

    /** Live chat messages go to the chat's node in the realtime database. */
    public void sendLiveComment(LiveChatModel model, String chatId) {
        // push() creates a child with a generated, time-ordered key under live_chat/chatId, so
        // messages never overwrite each other. The outcome of setValue is not observed here.
        FirebaseDatabase.getInstance().getReference("live_chat").child(chatId).push().setValue(model);
    }
}
