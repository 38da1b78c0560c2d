/*
 * Binds the full OMR test screen in one step: inflate builds the layout with no parent and passes
 * it to the private constructor, which finds each child by id. The progress bar and PDF view go up
 * to TestOmrBinding, and the nested instructions panel gets its own TestOmrInstructionsBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.rv.manushi.study.R;

/** The OMR test screen (R.layout.activity_test_omr_main) with its instructions panel. */
public final class TestOmrMainBinding extends TestOmrBinding {
    public final TestOmrInstructionsBinding instructions;
    public final TextView questionNumber;
    public final TextView timerText;
    public final RadioGroup options;
    public final Button previousButton;
    public final Button submitButton;
    public final Button nextButton;

    private TestOmrMainBinding(View v) {
        // The two lookups sit inside the super call because Java requires that call to come first,
        // and the root must be a LinearLayout for the cast.
        super((LinearLayout) v, (ProgressBar) BindingViews.need(v, R.id.progress_bar), (PDFView) BindingViews.need(v, R.id.pdf_view));
        instructions = TestOmrInstructionsBinding.bind(BindingViews.need(v, R.id.instructions));
        questionNumber = (TextView) BindingViews.need(v, R.id.question_number);
        timerText = (TextView) BindingViews.need(v, R.id.timer_text);
        options = (RadioGroup) BindingViews.need(v, R.id.options);
        previousButton = (Button) BindingViews.need(v, R.id.previous_button);
        submitButton = (Button) BindingViews.need(v, R.id.submit_button);
        nextButton = (Button) BindingViews.need(v, R.id.next_button);
    }

    public static TestOmrMainBinding inflate(LayoutInflater inflater) {
        return new TestOmrMainBinding(inflater.inflate(R.layout.activity_test_omr_main, (ViewGroup) null, false));
    }
}
