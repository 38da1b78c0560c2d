/*
 * Runs an OMR answer sheet for the selected PDF test. The sheet in progress is kept under a key
 * built from the PDF's id, so its presence decides whether the test starts or resumes. On submit,
 * a successful response clears that saved sheet. It then stores the PDF as "selected_test_title"
 * and the response as "test_attempt_" plus the id. Those are the two keys TestResultViewModel
 * reads back when it shows the result.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;

/** An OMR test over a PDF: the sheet kept per PDF so it can be resumed, and its submission, kept as the selected test's attempt for its result. */
public class TestOmrViewModel extends ApiViewModel {
    /**
     * Starts at 0, so the unboxing in the navigation methods always has a value.
     */
    public final MutableLiveData<Integer> questionIndex = new MutableLiveData<>(0);
    public final MutableLiveData<JsonObject> result = new MutableLiveData<>();
    private TestOmrModel testOmrModel;

    public TestOmrViewModel(@NonNull Application application) {
        super(application);
    }

    private String pdfId(TestPdfModel pdf) {
        // Reads "id" from the model's JSON form; a model serialized without an id field fails
        // here.
        return gson.toJsonTree(pdf).getAsJsonObject().get("id").getAsString();
    }

    public TestPdfModel getSelectedTestPdfModel() {
        return selected("selected_test_pdf", TestPdfModel.class);
    }

    public void setSelectedTestPdfModel(TestPdfModel testPdfModel) {
        select("selected_test_pdf", testPdfModel);
    }

    public TestOmrTestStatus getTestStatus() {
        // RESUME only when a sheet was saved for this PDF by saveAndNextQuestion.
        return getTestOmrFromList(getSelectedTestPdfModel()) != null ? TestOmrTestStatus.RESUME : TestOmrTestStatus.START;
    }

    public TestOmrModel getTestOmrFromList(TestPdfModel testPdfModel) {
        return selected("test_omr_" + pdfId(testPdfModel), TestOmrModel.class);
    }

    public TestOmrModel getTestOMRModel() {
        return testOmrModel;
    }

    public void setTestOMRModel(TestOmrModel model) {
        testOmrModel = model;
        // A new sheet always restarts at the first question.
        questionIndex.setValue(0);
    }

    public void goToPreviousQuestion(Object activity) {
        int index = questionIndex.getValue();
        // Stops at question 0 instead of going negative.
        if (index > 0) {
            questionIndex.setValue(index - 1);
        }
    }

    /** Keeps the sheet for resuming, then moves on. */
    public void saveAndNextQuestion(Object activity) {
        // Saves the sheet before advancing, so a later getTestStatus finds it and offers RESUME.
        select("test_omr_" + pdfId(getSelectedTestPdfModel()), testOmrModel);
        questionIndex.setValue(questionIndex.getValue() + 1);
    }

    public void submitTestByApi(Object activity) {
        String id = pdfId(getSelectedTestPdfModel());
        JsonObject json = body("type", "omr", "test_id", id);
        json.add("sheet", gson.toJsonTree(testOmrModel));
        call(api().submitTest(json), data -> {
            // Drops the saved sheet so the next visit starts fresh; then points the result screen
            // at this PDF and its attempt.
            select("test_omr_" + id, null);
            select("selected_test_title", getSelectedTestPdfModel());
            select("test_attempt_" + id, data);
            result.postValue(data.getAsJsonObject());
        });
    }
}
