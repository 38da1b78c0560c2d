/*
 * Loads test series lists with query maps and posts each reply to the single testSeries LiveData,
 * so every fetch variant feeds the same list. A separate call loads a series' tests and OMR PDFs.
 * The offline series and the selected test title are stored by key for other screens.
 * getTestAttempt saves the title before it requests the attempt, so the result screen can read its
 * id.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Test series lists, the offline series chosen, and a test's attempt. */
public class TestSeriesViewModel extends ApiViewModel {
    /**
     * Shared by all four fetch methods; each reply replaces the list shown.
     */
    public final MutableLiveData<List<TestSeriesModel>> testSeries = new MutableLiveData<>();
    public final MutableLiveData<JsonObject> testAttempt = new MutableLiveData<>();
    /** A series' tests, and its OMR papers (set before the tests are posted). */
    public final MutableLiveData<List<TestTitleModel>> testTitles = new MutableLiveData<>();
    public List<TestPdfModel> testPdfs = new ArrayList<>();

    public TestSeriesViewModel(@NonNull Application application) {
        super(application);
    }

    private void fetch(String... query) {
        fetch(TestSeriesModel.class, query);
    }

    private void fetch(Class<? extends TestSeriesModel> type, String... query) {
        Map<String, String> map = new HashMap<>();
        // Reads alternating key/value pairs; an odd trailing element is ignored, e.g. ("live",
        // "1", "x") sends only live=1.
        for (int i = 0; i + 1 < query.length; i += 2) {
            map.put(query[i], query[i + 1]);
        }
        // Copying into a new ArrayList lets a list parsed as a subtype be posted as
        // List<TestSeriesModel>.
        call(api().getTestSeries(map), data -> testSeries.postValue(new ArrayList<>(list(data, type))));
    }

    public void fetchAllTestSeries(Object host, int offset, String search) {
        // A null search is still put into the map as the value.
        fetch("offset", String.valueOf(offset), "search", search);
    }

    public void fetchLiveTestSeries(Object listener) {
        fetch("live", "1");
    }

    public void fetchFreeTestSeries(Object host) {
        fetch("free", "1");
    }

    public void fetchTestSeriesByCourseID(Object host, String courseId, String folderId) {
        // Same endpoint, but items are parsed as CourseTestSeriesDataModel.
        fetch(CourseTestSeriesDataModel.class, "course_id", courseId, "folder_id", folderId);
    }

    public void fetchTestTitles(String testSeriesId) {
        call(api().getTestTitles(testSeriesId), data -> {
            // Assigned inside the callback before the post, so an observer of testTitles reads the
            // matching PDFs.
            testPdfs = list(data.getAsJsonObject().get("pdfs"), TestPdfModel.class);
            testTitles.postValue(list(data.getAsJsonObject().get("tests"), TestTitleModel.class));
        });
    }

    public void setOfflineTestSeries(TestSeriesModel testSeriesModel) {
        select("offline_test_series", testSeriesModel);
    }

    public TestSeriesModel getOfflineTestSeries() {
        return selected("offline_test_series", TestSeriesModel.class);
    }

    public void getTestAttempt(Object listener, TestTitleModel testTitleModel) {
        // Stored first: TestResultViewModel later reads "selected_test_title" as JSON and takes
        // its "id" to load the attempt.
        select("selected_test_title", testTitleModel);
        call(api().getTestAttempt(gson.toJsonTree(testTitleModel).getAsJsonObject().get("id").getAsString()),
                data -> testAttempt.postValue(data.getAsJsonObject()));
    }
}
