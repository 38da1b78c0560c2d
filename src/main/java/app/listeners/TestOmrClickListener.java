/*
 * Routes clicks on the OMR test screen by action code. Code 0 moves to the previous question, code
 * 1 hides the instructions panel, and any other code hides it and opens a bottom sheet summarising
 * the attempt before submission. The sheet's five child views are looked up by hand. They are then
 * filled with the total question count, the remaining time as hh:mm:ss and the number of answered
 * questions. Each such tap builds and shows a new sheet, and its submit and close buttons get
 * listeners bound to that sheet.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.model.TestOmrAttemptModel;
import com.tornevo.core.model.TestOmrAttemptState;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;

import app.binding.TestOmrInstructionsBinding;
import app.binding.TestOmrMainBinding;
import app.utils.AppUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TestOmrClickListener implements View.OnClickListener {
    public final int action;
    public final TestOmrMainActivity activity;

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own branches. Every other code opens the submit sheet.
        switch (this.action) {
            case 0: {
                TestOmrMainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TestOmrViewModel testOmrViewModel = activity.testOmrViewModel;
                if (testOmrViewModel != null) {
                    // Moving back is left to the view model, which is given the activity. This
                    // listener keeps no question index itself.
                    testOmrViewModel.goToPreviousQuestion(activity);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                throw null;
            }
            case 1: {
                TestOmrMainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TestOmrMainBinding testOmrMainBinding = activity.binding;
                if (testOmrMainBinding != null) {
                    ((TestOmrInstructionsBinding) testOmrMainBinding.instructions).getRoot().setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                TestOmrMainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TestOmrMainBinding testOmrMainBinding2 = activity.binding;
                if (testOmrMainBinding2 != null) {
                    ((TestOmrInstructionsBinding) testOmrMainBinding2.instructions).getRoot().setVisibility(View.GONE);
                    // The layout is inflated without a parent, so it becomes the sheet's root view
                    // when set as content below.
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.test_omr_submit_test_dialog_layout, null, false);
                    // missingId always holds the id being looked up. When a lookup returns null,
                    // the exception below names that view.
                    int missingId = R.id.close;
                    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.close);
                    if (closeButton != null) {
                        missingId = R.id.questions_answered;
                        TextView answeredText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.questions_answered);
                        if (answeredText != null) {
                            missingId = R.id.submit;
                            Button submitButton = (Button) ViewBindings.findChildViewById(dialogView, R.id.submit);
                            if (submitButton != null) {
                                missingId = R.id.time_remaining;
                                TextView timeRemainingText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.time_remaining);
                                if (timeRemainingText != null) {
                                    missingId = R.id.total_questions;
                                    TextView totalQuestionsText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.total_questions);
                                    if (totalQuestionsText != null) {
                                        LinearLayout sheetLayout = (LinearLayout) dialogView;
                                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
                                        bottomSheetDialog.setContentView(sheetLayout);
                                        // The sheet closes on an outside touch as well as through
                                        // the close button.
                                        bottomSheetDialog.setCanceledOnTouchOutside(true);
                                        bottomSheetDialog.show();
                                        TestOmrViewModel testOmrViewModel2 = activity.testOmrViewModel;
                                        if (testOmrViewModel2 != null) {
                                            // Both a selected test and a test model must already
                                            // be set on the view model. Otherwise the not-null
                                            // checks throw after the sheet is already showing.
                                            TestPdfModel selectedTestPdfModel = testOmrViewModel2.getSelectedTestPdfModel();
                                            Intrinsics.checkNotNull(selectedTestPdfModel);
                                            totalQuestionsText.setText(selectedTestPdfModel.getQuestions());
                                            long remainingMillis = activity.remainingMillis;
                                            // Hours are not wrapped, so 100 hours or more prints
                                            // more than two digits. For example, 3,725,000 ms
                                            // gives 1 h, 62 total minutes (62 % 60 = 2) and 3725 %
                                            // 60 = 5 s, shown as "01:02:05".
                                            long hours = remainingMillis / 3600000;
                                            long totalMinutes = remainingMillis / 60000;
                                            long minutes = totalMinutes % 60;
                                            long seconds = (remainingMillis / 1000) % 60;
                                            String format = String.format(Locale.getDefault(), "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
                                            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                                            timeRemainingText.setText(format);
                                            TestOmrViewModel testOmrViewModel3 = activity.testOmrViewModel;
                                            if (testOmrViewModel3 != null) {
                                                TestOmrModel testOMRModel = testOmrViewModel3.getTestOMRModel();
                                                Intrinsics.checkNotNull(testOMRModel);
                                                Iterator<TestOmrAttemptModel> it = testOMRModel.getTestAttempt().iterator();

                                                // A question counts as answered only when its state
                                                // is ATTEMPTED and it has a non-empty selected
                                                // option. An attempt marked ATTEMPTED with no option
                                                // is not counted.
                                                int answeredCount = 0;
                                                while (it.hasNext()) {
                                                    TestOmrAttemptModel attempt = it.next();
                                                    if (attempt.getState() == TestOmrAttemptState.ATTEMPTED && !AppUtils.isEmpty(attempt.getOptionSelected())) {
                                                        answeredCount++;
                                                    }
                                                }
                                                answeredText.setText(String.valueOf(answeredCount));
                                                // Submit is handed to ClickHandler with code 13 and
                                                // gets both the sheet and the activity.
                                                submitButton.setOnClickListener(new ClickHandler(bottomSheetDialog, activity, 13));
                                                // Close uses code 2, which takes
                                                // BottomSheetClickListener's default branch and
                                                // dismisses this sheet.
                                                closeButton.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog, 2));
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the five lookups fails. The message carries the
                    // full resource name of the missing id.
                    String resourceName = dialogView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public TestOmrClickListener(TestOmrMainActivity testOmrMainActivity, int action) {
        this.action = action;
        this.activity = testOmrMainActivity;
    }
}
