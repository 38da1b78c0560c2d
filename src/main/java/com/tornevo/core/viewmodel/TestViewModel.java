/*
 * Holds a test while it is taken. The sections arrive as one raw JSON array, and a cursor of
 * section index and question index picks the current question, which is parsed on demand and
 * pushed to currentQuestion after each move. Responses and time spent build up in two maps keyed
 * by question number. submitTest sends both maps, stores the server's scored attempt under
 * "test_attempt_" plus the test id and posts it. Fetching the sections resets the cursor to the
 * first question of the first section.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A test being taken: its sections and questions, the current question, times and responses. */
public class TestViewModel extends ApiViewModel {
    public final MutableLiveData<List<TestSectionModel>> sections = new MutableLiveData<>();
    public final MutableLiveData<TestQuestionModel> currentQuestion = new MutableLiveData<>();
    public final MutableLiveData<JsonObject> testAttempt = new MutableLiveData<>();
    /** Responses and seconds spent, by question number. */
    public final Map<String, String> responses = new HashMap<>();
    /**
     * Totals build up across visits to a question through updateQuestionTimeConsumed.
     */
    public final Map<String, Long> timeConsumed = new HashMap<>();
    /**
     * Kept raw so each move parses only the question it needs; starts empty, so question() yields
     * null before the first fetch.
     */
    private JsonArray sectionJson = new JsonArray();
    private int sectionId;
    private int questionIndex;

    public TestViewModel(@NonNull Application application) {
        super(application);
    }

    public TestTitleModel getSelectedTestTitle() {
        return selected("selected_test_title", TestTitleModel.class);
    }

    public void setSelectedTestTitle(TestTitleModel testTitleModel) {
        select("selected_test_title", testTitleModel);
    }

    public void fetchTestSection(Object activity) {
        // Takes the id from the selected title's JSON form; a missing title or id fails here.
        fetchTestSectionList(gson.toJsonTree(getSelectedTestTitle()).getAsJsonObject().get("id").getAsString());
    }

    public void fetchTestSectionList(String testId) {
        call(api().getTestSections(testId), data -> {
            sectionJson = data.getAsJsonArray();
            // Resets the cursor for the new sections before posting, so the first question posted
            // belongs to this fetch.
            sectionId = 0;
            questionIndex = 0;
            sections.postValue(list(sectionJson, TestSectionModel.class));
            currentQuestion.postValue(question());
        });
    }

    public void getTestAttempt(Object activity, TestTitleModel testTitleModel, boolean showSolutions) {
        setSelectedTestTitle(testTitleModel);
        call(api().getTestAttempt(gson.toJsonTree(testTitleModel).getAsJsonObject().get("id").getAsString()),
                data -> testAttempt.postValue(data.getAsJsonObject()));
    }

    private JsonArray questions() {
        // An index past the last section gives an empty array, so question() returns null instead
        // of throwing.
        return sectionId < sectionJson.size() ? sectionJson.get(sectionId).getAsJsonObject().getAsJsonArray("questions") : new JsonArray();
    }

    private TestQuestionModel question() {
        JsonArray questions = questions();
        // null when questionIndex is past the section's questions.
        return questionIndex < questions.size() ? parse(questions.get(questionIndex), TestQuestionModel.class) : null;
    }

    public TestSectionModel getSelectedTestSection() {
        return sectionId < sectionJson.size() ? parse(sectionJson.get(sectionId), TestSectionModel.class) : null;
    }

    public int getCurrentTestSectionId() {
        return sectionId;
    }

    public void setCurrentTestSectionId(int id) {
        // The new section always opens at its first question; an id beyond the sections posts
        // null.
        sectionId = id;
        questionIndex = 0;
        currentQuestion.setValue(question());
    }

    /** Sections with their own duration are taken in turn: only the current one's tab is open. */
    public boolean isCurrentTabDisabled(int tab) {
        JsonObject section = sectionId < sectionJson.size() ? sectionJson.get(sectionId).getAsJsonObject() : new JsonObject();
        // E.g. the current section 1 has duration 600: tabs 0 and 2 are disabled and tab 1 is not.
        // With no duration or 0, no tab is disabled.
        return section.has("duration") && section.get("duration").getAsInt() > 0 && tab != sectionId;
    }

    public void getCurrentQuestion(Observer<TestQuestionModel> observer) {
        // Delivers the current question straight to the observer, without going through
        // currentQuestion.
        observer.onChanged(question());
    }

    /** Moves to the next question, then to the next section's first one. */
    public void getNextQuestion(Object context) {
        // E.g. 3 questions in section 0 at index 2: moves to section 1, index 0. On the last
        // question of the last section, neither branch runs and the same question is posted again.
        if (questionIndex + 1 < questions().size()) {
            questionIndex++;
        } else if (sectionId + 1 < sectionJson.size()) {
            sectionId++;
            questionIndex = 0;
        }
        currentQuestion.setValue(question());
    }

    public void clearQuestionResponse(String questionNumber, Object context) {
        responses.remove(questionNumber);
        // Reposts the same question so the view redraws without the removed answer.
        currentQuestion.setValue(question());
    }

    public void updateQuestionTimeConsumed(String questionNumber, long seconds) {
        Long spent = timeConsumed.get(questionNumber);
        // Adds to any earlier total, e.g. 30 then 15 seconds stores 45.
        timeConsumed.put(questionNumber, (spent != null ? spent : 0) + seconds);
    }

    public void saveQuestionResponse(String questionNumber, String answer) {
        responses.put(questionNumber, answer);
    }

    /** Sends every response and time; the server scores the attempt, which the result screen then shows. */
    public void submitTest(Object activity) {
        // Both maps go as JSON objects keyed by question number; a question never answered is
        // simply absent from answers.
        String id = gson.toJsonTree(getSelectedTestTitle()).getAsJsonObject().get("id").getAsString();
        JsonObject json = body("test_id", id);
        json.add("answers", gson.toJsonTree(responses));
        json.add("times", gson.toJsonTree(timeConsumed));
        call(api().submitTest(json), data -> {
            // Stored under the key TestResultViewModel checks first, so the result screen can show
            // it without a new request.
            select("test_attempt_" + id, data);
            testAttempt.postValue(data.getAsJsonObject());
        });
    }
}
