/*
 * Decides how the test submit button behaves, based on the activity's uiType. CTET and GATE submit
 * at once. DEFAULT asks for confirmation in an alert dialog unless submitWithoutConfirmation is
 * set. KVS opens a bottom sheet listing the questions with yes, no and close controls. Any other
 * type does nothing. The KVS path builds its view binding by hand and stores it in the activity's
 * submitLayoutBinding before wiring the sheet's listeners.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestUiTypes;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;

import app.adapter.TestSubmitAdapter;
import app.binding.TestSubmitBinding;
import androidx.viewbinding.ViewBindings;

public final class TestSubmitClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public TestSubmitClickListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TestActivity testActivity = this.activity;
        TestUiTypes testUiTypes = testActivity.uiConfig.uiType;
        // CTET and GATE skip both branches below and reach the direct submit at the end.
        if (testUiTypes != TestUiTypes.CTET && testUiTypes != TestUiTypes.GATE) {
            if (testUiTypes != TestUiTypes.KVS) {
                if (testUiTypes == TestUiTypes.DEFAULT) {
                    // With this flag set, DEFAULT submits with no dialog, the same way as CTET and
                    // GATE.
                    if (testActivity.submitWithoutConfirmation) {
                        TestActivity.submitTest(testActivity);
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(testActivity.activityContext);
                    // Only the wording changes between quiz and test; the buttons are the same.
                    if (testActivity.isQuiz) {
                        builder.setMessage("Are you sure you want to submit the Quiz?");
                    } else {
                        builder.setMessage("Are you sure you want to submit the Test?");
                    }
                    builder.setPositiveButton("Yes", new TestSubmitYesListener(testActivity));
                    builder.setNegativeButton("No", new TestSubmitNoListener());
                    builder.create().show();
                    return;
                }
                // uiType values other than CTET, GATE, KVS and DEFAULT leave the click with no
                // effect.
                return;
            }
            // Built from questionList as it stands at click time.
            TestSubmitAdapter testSubmitAdapter = new TestSubmitAdapter(testActivity.questionList);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(testActivity);
            // Inflated with no parent and not attached; the sheet takes the view through
            // setContentView below.
            View sheetView = testActivity.getLayoutInflater().inflate(R.layout.test_submit_layout_ui2, null, false);
            // missingId always holds the id being checked, so the exception below names the first missing
            // view.
            int missingId = R.id.bottom_layout;
            // Each required child is looked up in turn. The first missing one stops the chain and
            // falls through to the exception at the end.
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.bottom_layout);
            if (bottomLayout != null) {
                missingId = R.id.close;
                TextView closeText = (TextView) ViewBindings.findChildViewById(sheetView, R.id.close);
                if (closeText != null) {
                    missingId = R.id.divider;
                    View divider = ViewBindings.findChildViewById(sheetView, R.id.divider);
                    if (divider != null) {
                        missingId = R.id.heading;
                        TextView headingText = (TextView) ViewBindings.findChildViewById(sheetView, R.id.heading);
                        if (headingText != null) {
                            missingId = R.id.no;
                            TextView noText = (TextView) ViewBindings.findChildViewById(sheetView, R.id.no);
                            if (noText != null) {
                                missingId = R.id.recycler;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(sheetView, R.id.recycler);
                                if (recyclerView != null) {
                                    missingId = R.id.yes;
                                    TextView yesText = (TextView) ViewBindings.findChildViewById(sheetView, R.id.yes);
                                    if (yesText != null) {
                                        // A new binding replaces any earlier one on every KVS tap,
                                        // so the activity field always points to the sheet opened
                                        // last.
                                        testActivity.submitLayoutBinding = new TestSubmitBinding((RelativeLayout) sheetView, bottomLayout, closeText, divider, headingText, noText, recyclerView, yesText, 13);
                                        bottomSheetDialog.setContentView(testActivity.submitLayoutBinding.getRoot());
                                        // The sheet is set to expanded before show, so it opens at
                                        // full height rather than peeking.
                                        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                        // After showing, the recycler gets a vertical
                                        // LinearLayoutManager and the summary adapter. Yes, no and
                                        // close each get a listener holding this same sheet, and
                                        // the yes listener also receives the activity.
                                        bottomSheetDialog.show();
                                        ((RecyclerView) testActivity.submitLayoutBinding.recyclerView).setLayoutManager(new LinearLayoutManager(testActivity));
                                        ((RecyclerView) testActivity.submitLayoutBinding.recyclerView).setAdapter(testSubmitAdapter);
                                        ((TextView) testActivity.submitLayoutBinding.yesButton).setOnClickListener(new ClickHandler(testActivity, bottomSheetDialog, 12));
                                        ((TextView) testActivity.submitLayoutBinding.noButton).setOnClickListener(new BottomSheetClickListener(bottomSheetDialog, 1));
                                        ((TextView) testActivity.submitLayoutBinding.closeButton).setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The message names the resource in the form package:id/entry, for example ending in
            // id/recycler when that child is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingId)));
        }
        // Reached only for CTET and GATE.
        TestActivity.submitTest(testActivity);
    }
}
