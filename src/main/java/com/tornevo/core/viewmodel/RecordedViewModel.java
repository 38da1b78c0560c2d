/*
 * Fetches a course's content lists from one content endpoint, with the kind chosen by the type key
 * that query builds, and parses each answer into the matching model list. Results go to the
 * LiveData fields and, when the host is a CourseContentListener, to the host as well.
 * getCourseSubjects reports to its listener only. Filters that don't apply are sent as empty
 * strings rather than left out.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.LinkModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.YoutubeChannelVideoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.CourseContentListener;

/** The recorded content of a course: subjects, concepts and recorded videos. */
public class RecordedViewModel extends ApiViewModel {
    public final MutableLiveData<List<AllRecordModel>> records = new MutableLiveData<>();
    public final MutableLiveData<List<AllConceptModel>> concepts = new MutableLiveData<>();
    public final MutableLiveData<List<AllRecordYoutubeClassModel>> youtubeClasses = new MutableLiveData<>();
    public final MutableLiveData<List<LinkModel>> shorts = new MutableLiveData<>();
    public final MutableLiveData<List<TestTitleModel>> topicTests = new MutableLiveData<>();
    public final MutableLiveData<List<YoutubeChannelVideoModel>> channelVideos = new MutableLiveData<>();

    public RecordedViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Always puts all four keys, so the server gets every filter. Callers pass empty strings for
     * filters that don't apply; for example, subjects sends an empty subject_id and topic_id.
     */
    private Map<String, String> query(String type, String courseId, String subjectId, String topicId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("course_id", courseId);
        map.put("subject_id", subjectId);
        map.put("topic_id", topicId);
        return map;
    }

    public void getCourseSubjects(String courseId, CourseContentListener listener) {
        // The listener must not be null. Refreshing is turned off before the result or the error
        // is shown, on both paths.
        call(api().getContent(query("subjects", courseId, "", "")), data -> {
            listener.setRefreshing2(false);
            listener.showCourseStudy(list(data, MyCourseStudyModel.class));
        }, message -> {
            listener.setRefreshing2(false);
            listener.showError(message);
        });
    }

    public void getAllConcepts(String courseId, String subjectId, String topicId, Object host) {
        call(api().getContent(query("concepts", courseId, subjectId, topicId)), data -> {
            List<AllConceptModel> list = list(data, AllConceptModel.class);
            concepts.postValue(list);
            // The list is posted to concepts for any host, and only a CourseContentListener host
            // also gets it directly; an error reaches only such a host.
            if (host instanceof CourseContentListener) {
                ((CourseContentListener) host).onConceptsLoaded(list);
            }
        }, message -> {
            if (host instanceof CourseContentListener) {
                ((CourseContentListener) host).showError(message);
            }
        });
    }

    public void getFreeContent(String courseId, Object host, String filter) {
        Map<String, String> map = query("free", courseId, "", "");
        // filter is added on top of the four standard keys; a null filter is put as a null value.
        map.put("filter", filter);
        call(api().getContent(map), data -> records.postValue(list(data, AllRecordModel.class)));
    }

    public void getAllRecorded(String courseId, String subjectId, String topicId, String teacherId, Object host) {
        Map<String, String> map = query("records", courseId, subjectId, topicId);
        // A null teacherId is sent as an empty string, like the other unused filters.
        map.put("teacher_id", teacherId != null ? teacherId : "");
        call(api().getContent(map), data -> {
            List<AllRecordModel> list = list(data, AllRecordModel.class);
            records.postValue(list);
            // Records are posted to records first and then passed to a CourseContentListener host.
            if (host instanceof CourseContentListener) {
                ((CourseContentListener) host).onRecordsReceived(list);
            }
        });
    }

    /** A course's YouTube classes and their PDFs. */
    public void getYoutubeClasses(String courseId) {
        // Uses the content type youtube_classes; the other overload takes any type and parses the
        // answer the same way.
        getYoutubeClasses("youtube_classes", courseId);
    }

    /** A course's items of the content type, listed as its classes are ("pdf_notes": its PDF notes). */
    public void getYoutubeClasses(String type, String courseId) {
        // Whatever the type, results are parsed as AllRecordYoutubeClassModel and posted to
        // youtubeClasses, so class lists and pdf_notes share one field and the later answer
        // replaces the earlier one.
        call(api().getContent(query(type, courseId, "", "")), data -> youtubeClasses.postValue(list(data, AllRecordYoutubeClassModel.class)));
    }

    /** The app's short videos, or the videos of its YouTube channel. */
    public void getShorts(boolean channel) {
        // channel picks both the type and the target: channel_videos goes to channelVideos as
        // YoutubeChannelVideoModel, and shorts goes to shorts as LinkModel. The course and topic
        // filters are all empty.
        call(api().getContent(query(channel ? "channel_videos" : "shorts", "", "", "")), data -> {
            if (channel) {
                channelVideos.postValue(list(data, YoutubeChannelVideoModel.class));
            } else {
                shorts.postValue(list(data, LinkModel.class));
            }
        });
    }

    /** The tests of a course's topic. */
    public void getTopicTests(String courseId, String subjectId, String topicId) {
        // All three ids are sent, and the answer is parsed as TestTitleModel into topicTests.
        call(api().getContent(query("topic_tests", courseId, subjectId, topicId)), data -> topicTests.postValue(list(data, TestTitleModel.class)));
    }
}
