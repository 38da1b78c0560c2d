/*
 * Runs an OMR attempt. On create it takes the saved answer sheet for the selected paper or builds
 * a fresh one, starts a whole-test countdown that submits when it reaches zero, and downloads the
 * paper PDF. The view model's questionIndex drives the screen: each new index repaints the
 * question number, restores its saved option and restarts the per-question timer. Radio changes
 * write straight into the current attempt, and a posted result opens TestResultActivity and closes
 * this screen. Both timers are cancelled in onDestroy.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RadioButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.TestOmrMainBinding;
import app.listeners.OmrCountdownTimer;
import app.listeners.PdfLoadListener;
import app.listeners.TestOmrClickListener;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.model.TestOmrAttemptModel;
import com.tornevo.core.model.TestOmrAttemptState;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import utils.DownloadService;

/** An OMR test: the question paper PDF above an answer sheet, one question at a time, then submit. */
public class TestOmrMainActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public TestOmrMainBinding binding;
    public TestOmrViewModel testOmrViewModel;
    public boolean timerRunning;
    public long elapsedSeconds;
    /**
     * Milliseconds left on the whole-test timer. It starts as the configured minutes times 60000
     * and is overwritten on every tick.
     */
    public long remainingMillis;
    /**
     * Single-slot arrays passed by reference to each OmrCountdownTimer; the same two arrays are
     * reused for every question.
     */
    private final int[] minutes = new int[1];
    private final int[] seconds = new int[1];
    private OmrCountdownTimer questionTimer;
    private CountDownTimer testTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TestOmrMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        TestPdfModel paper = testOmrViewModel.getSelectedTestPdfModel();
        TestOmrModel sheet = testOmrViewModel.getTestOmrFromList(paper);
        // Reuses the sheet already saved for this paper, so earlier answers come back. Otherwise a
        // new sheet is built from the paper.
        testOmrViewModel.setTestOMRModel(sheet != null ? sheet : new TestOmrModel(paper));
        binding.instructions.closeButton.setOnClickListener(new TestOmrClickListener(this, 1));
        binding.previousButton.setOnClickListener(new TestOmrClickListener(this, 0));
        binding.submitButton.setOnClickListener(new TestOmrClickListener(this, 2));
        binding.nextButton.setOnClickListener(v -> testOmrViewModel.saveAndNextQuestion(this));
        binding.options.setOnCheckedChangeListener((group, id) -> {
            // clearCheck() in showQuestion fires this listener with NO_ID. That case and unchecked
            // buttons are ignored, so only a real selection is recorded.
            if (id != View.NO_ID && ((RadioButton) group.findViewById(id)).isChecked()) {
                // The option's tag is the value stored, which matches how showQuestion restores
                // it.
                currentAttempt().setOptionSelected((String) group.findViewById(id).getTag());
                currentAttempt().setState(TestOmrAttemptState.ATTEMPTED);
            }
        });
        // If questionIndex already holds a value, LiveData delivers it at once, so the first
        // question is drawn without a separate call.
        testOmrViewModel.questionIndex.observe(this, this::showQuestion);
        testOmrViewModel.result.observe(this, result -> {
            startActivity(new Intent(this, TestResultActivity.class));
            finish();
        });
        // Example: a resource value of 90 gives 90 * 60000 = 5,400,000 ms.
        remainingMillis = getResources().getInteger(R.integer.default_test_minutes) * 60000L;
        // Ticks once per second. Each tick stores the time left and shows it as whole seconds, and
        // reaching zero submits through the API without any tap.
        testTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                binding.timerText.setText(AppUtils.formatTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                testOmrViewModel.submitTestByApi(TestOmrMainActivity.this);
            }
        }.start();
        // The file name is keyed by paper id: id 42 gives omr_42.pdf, so the same paper always
        // maps to the same name.
        new DownloadService(this, new PdfLoadListener(this)).download(paper.getUrl(), "omr_" + paper.getId() + ".pdf");
    }

    private TestOmrAttemptModel currentAttempt() {
        // Indexes the attempt list by the current question, so it must only be called while
        // questionIndex holds an index within the list.
        return testOmrViewModel.getTestOMRModel().getTestAttempt().get(testOmrViewModel.questionIndex.getValue());
    }

    private void showQuestion(int index) {
        // An index past the last question submits instead of showing one. For example, index 10
        // with 10 attempts clicks the submit button as if it were tapped.
        if (index >= testOmrViewModel.getTestOMRModel().getTestAttempt().size()) {
            binding.submitButton.performClick();
            return;
        }
        TestOmrAttemptModel attempt = testOmrViewModel.getTestOMRModel().getTestAttempt().get(index);
        binding.questionNumber.setText(getString(R.string.question_n, attempt.getQuestionNumber()));
        // Clearing first means a question with no saved option shows nothing checked, rather than
        // the previous question's choice.
        binding.options.clearCheck();
        for (int i = 0; i < binding.options.getChildCount(); i++) {
            RadioButton option = (RadioButton) binding.options.getChildAt(i);
            // equals is called on the tag, so a null saved option simply matches no button.
            if (option.getTag().equals(attempt.getOptionSelected())) {
                option.setChecked(true);
            }
        }
        // The old question's timer is stopped before a new one is made, so only one question timer
        // runs at a time.
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        // elapsedSeconds restarts at zero for each question, and timerRunning is raised before the
        // new timer starts.
        elapsedSeconds = 0;
        timerRunning = true;
        questionTimer = new OmrCountdownTimer(this, minutes, seconds, false);
        questionTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cleared first; both timers are then cancelled, so neither ticks nor submits after the
        // screen is gone.
        timerRunning = false;
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        testTimer.cancel();
        super.onDestroy();
    }
}
