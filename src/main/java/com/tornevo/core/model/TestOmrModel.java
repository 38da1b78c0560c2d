/*
 * An OMR answer sheet for a test PDF, with one answer row per question, all built up front from
 * the PDF's question count.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestOmrModel implements Serializable {
    @SerializedName("test_pdf")
    private TestPdfModel testPdf;
    @SerializedName("test_attempt")
    private List<TestOmrAttemptModel> testAttempt;

    public TestOmrModel(TestPdfModel testPdf) {
        this.testPdf = testPdf;
        this.testAttempt = new ArrayList<>();
        // parseInt throws NumberFormatException if questions is null or not a whole number. For
        // example, "3" gives rows 1, 2 and 3, and 0 or less gives no rows.
        int count = Integer.parseInt(testPdf.getQuestions());
        for (int i = 1; i <= count; i++) {
            testAttempt.add(new TestOmrAttemptModel(i));
        }
    }

    public TestPdfModel getTestPdf() {
        return testPdf;
    }

    public List<TestOmrAttemptModel> getTestAttempt() {
        return testAttempt;
    }
}
