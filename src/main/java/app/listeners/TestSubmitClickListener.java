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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;

import app.adapter.TestSubmitAdapter;
import app.binding.TestSubmitBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Submit behaviour depends on the test UI type. CTET and GATE submit at once. KVS shows a bottom
 * sheet summary with yes, no and close. DEFAULT asks for confirmation unless
 * submitWithoutConfirmation is set. Any other type does nothing.
 */
public final class TestSubmitClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public TestSubmitClickListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TestActivity testActivity = this.activity;
        TestUiTypes testUiTypes = testActivity.uiConfig.uiType;
        if (testUiTypes != TestUiTypes.CTET && testUiTypes != TestUiTypes.GATE) {
            if (testUiTypes != TestUiTypes.KVS) {
                if (testUiTypes == TestUiTypes.DEFAULT) {
                    if (testActivity.submitWithoutConfirmation) {
                        TestActivity.submitTest(testActivity);
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(testActivity.activityContext);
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
                return;
            }
            // The summary list is built from the activity's current questionList when the tap
            // happens.
            TestSubmitAdapter testSubmitAdapter = new TestSubmitAdapter(testActivity.questionList);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(testActivity);
            View inflate = testActivity.getLayoutInflater().inflate(R.layout.test_submit_layout_ui2, null, false);
            // i always holds the id being checked, so the exception below names the first missing
            // view.
            int i = R.id.bottom_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_layout);
            if (linearLayout != null) {
                i = R.id.close;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.close);
                if (textView != null) {
                    i = R.id.divider;
                    View divider = ViewBindings.findChildViewById(inflate, R.id.divider);
                    if (divider != null) {
                        i = R.id.heading;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.heading);
                        if (textView2 != null) {
                            i = R.id.no;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.no);
                            if (textView3 != null) {
                                i = R.id.recycler;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
                                if (recyclerView != null) {
                                    i = R.id.yes;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.yes);
                                    if (textView4 != null) {
                                        // The binding is stored on the activity, replacing any
                                        // earlier one, and later code reads the buttons through
                                        // it.
                                        testActivity.submitLayoutBinding = new TestSubmitBinding((RelativeLayout) inflate, linearLayout, textView, divider, textView2, textView3, recyclerView, textView4, 13);
                                        bottomSheetDialog.setContentView(testActivity.submitLayoutBinding.getRoot());
                                        bottomSheetDialog.getBehavior().setState(3);
                                        bottomSheetDialog.show();
                                        ((RecyclerView) testActivity.submitLayoutBinding.recyclerView).setLayoutManager(new LinearLayoutManager(testActivity));
                                        ((RecyclerView) testActivity.submitLayoutBinding.recyclerView).setAdapter(testSubmitAdapter);
                                        ((TextView) testActivity.submitLayoutBinding.yesButton).setOnClickListener(new ClickHandler(testActivity, bottomSheetDialog, 12));
                                        ((TextView) testActivity.submitLayoutBinding.noButton).setOnClickListener(new BottomSheetClickListener(bottomSheetDialog, 1));
                                        ((TextView) testActivity.submitLayoutBinding.closeButton).setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog, 1));
                                        // Every branch that finds a view missing ends at the throw
                                        // below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        TestActivity.submitTest(testActivity);
    }
}
