/*
 * Keeps the test screen in step with its section tabs. Every tab event cancels the running
 * question timer. Selecting a tab also saves the time spent on the current question, switches the
 * view model to the section at that tab's position, and reloads the current question through the
 * activity's observer. When parts are enabled, it also records the tab position against the
 * section's part title and selects the matching part tab.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionModel;
import com.google.android.material.tabs.TabLayout;

import app.logging.Logger2;

public final class TestTabListener implements TabLayout.OnTabSelectedListener {

    public final TestActivity activity;

    public TestTabListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        CountDownTimer timer = this.activity.questionTimer;

        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TestActivity currentActivity = this.activity;
        CountDownTimer timer = currentActivity.questionTimer;
        if (timer != null){
            timer.cancel();}

        TestQuestionModel currentQuestion = currentActivity.currentQuestion;
        if (currentQuestion != null){
            // Time is saved before the section changes, so it is counted against the question that
            // was on screen.
            currentActivity.testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), currentActivity.timeConsumed);}

        StringBuilder sb = android.support.v4.media.LayoutHelpers.builderOf("Unrestricted ");
        sb.append(tab.getPosition());
        sb.append(" ");
        sb.append(this.activity.testViewModel.isCurrentTabDisabled(tab.getPosition()));
        Logger2.log(sb.toString());

        // The tab position is used directly as the section index, so tab order must match section
        // order in the view model.
        this.activity.testViewModel.setCurrentTestSectionId(tab.getPosition());

        TestActivity sectionActivity = this.activity;
        sectionActivity.testViewModel.getCurrentQuestion(sectionActivity.questionObserver);

        if (sectionActivity.partsEnabled) {
            // Searches the part titles for the selected section's part title. The loop stops at
            // the first match at index 1 or later, while a match at index 0 lets the scan go on.
            // For example, with titles [A, B] and part B, index becomes 1 and the loop breaks.
            int index = -1;
            for (int i = 0; i < this.activity.partTitles.size(); i++) {
                if (this.activity.testViewModel.getSelectedTestSection().getPartTitle().equals(this.activity.partTitles.get(i))) {
                    index = i;
                }
                if (index > 0) {
                    break;
                }
            }
            TestActivity testActivity = this.activity;
            // Holds the latest tab position for each part title; a repeated title overwrites the
            // earlier entry.
            testActivity.partTabPositions.put(testActivity.testViewModel.getSelectedTestSection().getPartTitle(), tab.getPosition());
            this.activity.partTabLayout.getTabAt(index).select();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        CountDownTimer timer = this.activity.questionTimer;

        if (timer != null){
            timer.cancel();}
    }
}
