/*
 * Robolectric test of a class's quiz, run against the server and the signed-in session that the
 * SignedInServer rule sets up for each test. It opens a purchased topic's class list and follows
 * the first class into the web player. It then answers both quiz questions with their first option
 * and checks the score and the second question's solution.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.FullSolutionFragment;
import app.course.ui.FullSolutionLaunchTarget;
import app.course.ui.ScreenFragment;
import app.listeners.TestSupport;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A class's quiz from the web player's quiz button (PlayerClickListener 1): data.json's quiz of record 1. */
@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();

    /**
     * Each call measures and lays the list out in a 480 by 4000 box before looking up a holder,
     * because Robolectric lays nothing out by itself and a row that was not bound has no holder.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void choose(RecyclerView list, int question, int option) {
        // Relies on each question row being a LinearLayout whose second child is the RadioGroup of
        // its options; option indexes that group's children.
        RadioGroup options = (RadioGroup) ((LinearLayout) row(list, question).itemView).getChildAt(1);
        options.getChildAt(option).performClick();
    }

    @Test
    public void answeredQuizIsScoredAndShowsItsSolutions() throws Exception {
        PaidCourseRecordActivity records = Robolectric.buildActivity(PaidCourseRecordActivity.class, new Intent()
                .putExtra("courseid", "1").putExtra("subjectid", "1").putExtra("topicid", "1").putExtra("isPurchased", "1"))
                .setup().get();
        RecyclerView classes = records.findViewById(R.id.recycler);
        assertTrue(TestSupport.await(() -> classes.getAdapter().getItemCount() == 2));
        row(classes, 0).itemView.performClick();
        Intent open = Shadows.shadowOf(records).getNextStartedActivity();
        WebViewPlayerActivityNew player = Robolectric.buildActivity(WebViewPlayerActivityNew.class, open).setup().get();

        player.binding.quizIcon.performClick();
        assertTrue(TestSupport.await(() -> player.getSupportFragmentManager().findFragmentByTag("quiz") != null));
        QuizFragment quiz = (QuizFragment) player.getSupportFragmentManager().findFragmentByTag("quiz");
        assertTrue(TestSupport.await(() -> quiz.recyclerView.getAdapter() != null && quiz.recyclerView.getAdapter().getItemCount() == 2));
        assertEquals("Percentages quiz", quiz.titleView.getText().toString());
        choose(quiz.recyclerView, 0, 0);
        choose(quiz.recyclerView, 1, 0);
        // Answering the last question makes the quiz replace its adapter with a
        // FullSolutionFragment. With both first options chosen, the toast then reports one of the
        // two as correct.
        assertTrue(TestSupport.await(() -> quiz.recyclerView.getAdapter() instanceof FullSolutionFragment));
        assertEquals("1 of 2 correct", ShadowToast.getTextOfLatestToast());

        ((app.adapter.RowViewHolder) row(quiz.recyclerView, 1)).action.performClick();
        // Runs the work the tap queued on the main looper, such as a fragment commit, before the
        // fragment is looked up by its tag.
        ShadowLooper.idleMainLooper();
        FullSolutionLaunchTarget solution = (FullSolutionLaunchTarget) player.getSupportFragmentManager().findFragmentByTag("FullSolutionFragment");
        ScreenFragment.TextAdapter lines = (ScreenFragment.TextAdapter) solution.recyclerView.getAdapter();
        // The solution's first line is the question and its last line the answer: 50% of 42 is 21.
        assertEquals("50% of 42?", lines.lines.get(0));
        assertEquals("Answer: 21", lines.lines.get(lines.lines.size() - 1));
    }
}
