/*
 * Robolectric tests of the test navigator. Setup opens a test, answers question 1 by tapping its
 * option tagged "2", opens the sections dialog and lays out its section list. The first tab shows
 * per-section counts and a grid of question bubbles under a section once it is expanded. Tapping a
 * bubble jumps to that question and closes the dialog. The second tab lists each question with its
 * answered state.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.TestSupport;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.TestActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A test's question navigator (TestNavAdapter in the section dialog), over data.json's test 101 with question 1 answered. */
@RunWith(RobolectricTestRunner.class)
public class TestNavAdapterTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();
    private TestActivity activity;
    private Dialog navigator;
    private RecyclerView sections;

    @Before
    public void setUp() throws Exception {
        activity = TestSupport.openTest("0");
        ((RadioGroup) activity.findViewById(R.id.options)).findViewWithTag("2").performClick();
        activity.findViewById(R.id.sections_button).performClick();
        // The dialog shown last is the navigator that the sections button opened.
        navigator = ShadowDialog.getLatestDialog();
        sections = navigator.findViewById(R.id.section_list);
        layout(sections);
    }

    /**
     * EXACTLY specs give the list a fixed 480 by 1600 size, so the measure pass has room to lay
     * out its rows and nested grids.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    private TestNavAdapter.SectionViewHolder section(int position) {
        return (TestNavAdapter.SectionViewHolder) sections.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void sectionsCountAnsweredQuestionsAndABubbleOpensItsQuestion() {
        assertEquals("Quant", section(0).sectionName.getText().toString());
        // Counts are padded to two digits: the first section has one answered and one unanswered
        // question and none marked for review.
        assertEquals("01", section(0).attemptCount.getText().toString());
        assertEquals("01", section(0).notAttemptCount.getText().toString());
        assertEquals("00", section(0).markReviewCount.getText().toString());
        // The second section's only question is unanswered.
        assertEquals("00", section(1).attemptCount.getText().toString());
        assertEquals("01", section(1).notAttemptCount.getText().toString());

        // Tapping a section header expands its question grid.
        section(0).sectionLayout.performClick();
        assertEquals(View.VISIBLE, section(0).gridRecyclerView.getVisibility());
        // Laid out again so the newly shown grid creates its bubble views.
        layout(sections);
        // Child 1 is the second bubble, so the current question becomes number "2".
        section(0).gridRecyclerView.getChildAt(1).performClick();
        assertEquals("2", activity.currentQuestion.getQuestionNumber());
        assertFalse(navigator.isShowing());
    }

    @Test
    public void secondTabListsEachQuestionWithItsState() {
        navigator.findViewById(R.id.second_tab).performClick();
        // The tab switch changes the rows, and another layout pass is needed before the holders
        // can be read.
        layout(sections);
        section(0).sectionLayout.performClick();
        layout(sections);
        RecyclerView questions = section(0).gridRecyclerView;
        // The first section holds two questions, one row each.
        assertEquals(2, questions.getAdapter().getItemCount());
        RowViewHolder first = (RowViewHolder) questions.findViewHolderForAdapterPosition(0);
        assertEquals(activity.getString(R.string.question_number, 1), first.title.getText().toString());
        assertEquals(activity.getString(R.string.state_answered), first.subtitle.getText().toString());
        assertEquals(activity.getString(R.string.state_not_answered),
                ((RowViewHolder) questions.findViewHolderForAdapterPosition(1)).subtitle.getText().toString());
        // The selected second tab's text turns opaque black.
        assertEquals(0xFF000000, ((TextView) navigator.findViewById(R.id.second_tab)).getCurrentTextColor());
    }
}
