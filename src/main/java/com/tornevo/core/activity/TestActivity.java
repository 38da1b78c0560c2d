/*
 * Runs a timed test or quiz. onCreate wires the views and listeners, shows the instructions popup
 * and a progress dialog, and asks TestViewModel for the sections. When they arrive, one tab is
 * built per section and one per distinct part title, all questions are flattened into the
 * Binding's original list, the current question is requested, and the countdown starts. Each
 * question shown resets a per-second counter that counts only while isRunning, and a chosen option
 * is saved to the view model under the question number. Advancing or submitting first reports the
 * time spent on the current question; an emitted attempt opens TestResultActivity and closes this
 * screen.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import app.billing.TestListener;
import app.binding.TestSubmitBinding;
import app.listeners.BottomSheetDismissListener;
import app.listeners.ClickDispatcher;
import app.listeners.LongClickHandler;
import app.listeners.TestClickListener;
import app.listeners.TestNextClickListener;
import app.listeners.TestResumeClickListener;
import app.listeners.TestResumeClickListener2;
import app.listeners.TestSubmitClickListener;
import app.listeners.TestTabListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestUiTypes;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.TestViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Takes a test or quiz section by section: timer, pause, navigation, clear, language and submit. */
public class TestActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public static int DEFAULT_STATE;
    public static int STATIC_FLAG;
    public Context context;
    public Context activityContext;
    public Binding binding;
    public TestViewModel testViewModel;
    /**
     * The anonymous subclass holds the UI type, which onCreate may set from the dashboard
     * configuration.
     */
    public TestListener uiConfig = new TestListener() {
    };
    public boolean isQuiz;
    public boolean isRunning;
    public boolean submitWithoutConfirmation;
    public boolean showTranslated;
    public boolean partsEnabled;
    /**
     * Remaining test time in milliseconds. It is set from the duration extra, updated on every
     * tick, and used as the starting point whenever the countdown is restarted.
     */
    public long millisLeft;
    /**
     * Seconds counted on the current question. It is reset in showQuestion and reported in
     * moveNext and submitTest.
     */
    public long timeConsumed;
    public CountDownTimer countDownTimer;
    public CountDownTimer questionTimer;
    public TestQuestionModel currentQuestion;
    public List<TestQuestionModel> questionList = new ArrayList<>();
    public List<TestSectionModel> sections = new ArrayList<>();
    public List<String> partTitles = new ArrayList<>();
    public final Map<String, Integer> partTabPositions = new HashMap<>();
    public TabLayout partTabLayout;
    public ImageView pauseButton;
    public View contentLayout;
    public View infoLayout;
    public Dialog popupDialog;
    public Dialog errorDialog;
    public Dialog sectionDialog;
    public ProgressDialog progressDialog;
    public TestSubmitBinding submitLayoutBinding;
    /**
     * One observer instance serves both the LiveData subscription and getCurrentQuestion.
     */
    public final Observer<TestQuestionModel> questionObserver = this::showQuestion;

    /** The screen's views and the test's questions in both languages. */
    public static final class Binding {
        final TextView timerText, questionText;
        final RadioGroup options;
        final TabLayout sectionTabs;
        final List<TestQuestionModel> originalQuestions = new ArrayList<>();
        final List<TestQuestionModel> translatedQuestions = new ArrayList<>();

        Binding(TestActivity activity) {
            timerText = activity.findViewById(R.id.timer_text);
            questionText = activity.findViewById(R.id.question_text);
            options = activity.findViewById(R.id.options);
            sectionTabs = activity.findViewById(R.id.section_tabs);
        }

        public List<TestQuestionModel> getOriginalQuestions() {
            return originalQuestions;
        }

        public List<TestQuestionModel> getTranslatedQuestions() {
            // Falls back to the original questions when no translations are loaded, so callers
            // always get a list that can be filled.
            return translatedQuestions.isEmpty() ? originalQuestions : translatedQuestions;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        context = this;
        activityContext = this;
        binding = new Binding(this);
        isQuiz = getIntent().getBooleanExtra("isQuizTestSeries", false);
        submitWithoutConfirmation = getResources().getBoolean(R.bool.submit_test_without_confirmation);
        // The extra is in minutes; for example 30 gives 30 * 60000 = 1,800,000 ms. The integer
        // resource supplies the default.
        millisLeft = getIntent().getLongExtra("duration", getResources().getInteger(R.integer.default_test_minutes)) * 60000L;
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        ConfigurationModel config = new ViewModelProvider(this).get(DashboardViewModel.class).getConfigurationModel();
        if (config != null && config.getTestUiType() != null) {
            // The configured name is upper-cased with the root locale before lookup. A name that
            // matches no constant makes valueOf throw IllegalArgumentException.
            uiConfig.uiType = TestUiTypes.valueOf(config.getTestUiType().toUpperCase(java.util.Locale.ROOT));
        }
        setTitle(testViewModel.getSelectedTestTitle() != null ? testViewModel.getSelectedTestTitle().getTitle() : "");
        partTabLayout = findViewById(R.id.part_tabs);
        pauseButton = findViewById(R.id.pause_button);
        contentLayout = findViewById(R.id.content_layout);
        infoLayout = findViewById(R.id.info_layout);
        binding.questionText.setOnLongClickListener(LongClickHandler.ZERO);
        binding.sectionTabs.addOnTabSelectedListener(new TestTabListener(this));
        findViewById(R.id.info_close).setOnClickListener(new TestClickListener(this, 2));
        findViewById(R.id.next_button).setOnClickListener(new TestNextClickListener(this));
        findViewById(R.id.skip_button).setOnClickListener(new TestResumeClickListener(this));
        findViewById(R.id.clear_button).setOnClickListener(new TestResumeClickListener2(this));
        findViewById(R.id.submit_button).setOnClickListener(new TestSubmitClickListener(this));
        findViewById(R.id.sections_button).setOnClickListener(v -> new SectionDialogHolder.SectionDialog(this).show());
        findViewById(R.id.language_button).setOnClickListener(v -> switchLanguage());
        pauseButton.setOnClickListener(v -> pauseTimer());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        errorDialog = new AlertDialog.Builder(this).setMessage(R.string.something_went_wrong)
                .setPositiveButton(R.string.retry, null).create();
        testViewModel.error.observe(this, message -> {
            progressDialog.dismiss();
            errorDialog.show();
            // The listener is attached after show because button1 is the positive button and
            // exists only then. Replacing it this way stops the button from dismissing the dialog
            // by itself.
            errorDialog.findViewById(android.R.id.button1).setOnClickListener(new TestClickListener(this, 1));
        });
        testViewModel.sections.observe(this, this::showSections);
        testViewModel.currentQuestion.observe(this, questionObserver);
        // Any attempt emission ends this screen and opens the results.
        testViewModel.testAttempt.observe(this, attempt -> {
            progressDialog.dismiss();
            startActivity(new Intent(this, TestResultActivity.class));
            finish();
        });
        popupDialog = new Dialog(this);
        popupDialog.setContentView(R.layout.activity_titled);
        TextView instructions = popupDialog.findViewById(R.id.screen_title);
        instructions.setText(isQuiz ? R.string.quiz_instructions : R.string.test_instructions);
        instructions.setOnClickListener(new TestClickListener(this, 0));
        // The instructions and progress dialogs are shown before the fetch, so loading happens
        // behind them.
        popupDialog.show();
        progressDialog.show();
        testViewModel.fetchTestSection(this);
    }

    private void showSections(List<TestSectionModel> list) {
        progressDialog.dismiss();
        sections = list;
        binding.sectionTabs.removeAllTabs();
        partTitles.clear();
        for (TestSectionModel section : list) {
            binding.sectionTabs.addTab(binding.sectionTabs.newTab().setText(section.getSectionTitle()));
            // Part titles are de-duplicated and kept in first-seen order; a section with no part
            // title adds no part tab.
            if (section.getPartTitle() != null && !partTitles.contains(section.getPartTitle())) {
                partTitles.add(section.getPartTitle());
                partTabLayout.addTab(partTabLayout.newTab().setText(section.getPartTitle()));
            }
        }
        // The part tab bar appears only if at least one section has a part title.
        partsEnabled = !partTitles.isEmpty();
        partTabLayout.setVisibility(partsEnabled ? View.VISIBLE : View.GONE);
        binding.originalQuestions.clear();
        // Questions are flattened in section order into one list.
        for (TestSectionModel section : list) {
            binding.originalQuestions.addAll(section.getTestQuestionModelArrayList());
        }
        setQuestions(binding.getOriginalQuestions());
        // The countdown starts only after the sections arrive, so loading time is not charged to
        // the test.
        resumeTimer();
    }

    /**
     * Replaces the list that showQuestion draws from, then asks again for the current question so
     * it is redrawn from the new list.
     */
    public void setQuestions(List<TestQuestionModel> questions) {
        questionList = questions;
        testViewModel.getCurrentQuestion(questionObserver);
    }

    private void showQuestion(TestQuestionModel question) {
        if (question == null) {
            return;
        }
        // The displayed object is the one in questionList with the same id, and the last match
        // wins; if none matches, the view model's object is used as is.
        for (TestQuestionModel q : questionList) {
            if (q.getQuestionId() != null && q.getQuestionId().equals(question.getQuestionId())) {
                question = q;
            }
        }
        currentQuestion = question;
        timeConsumed = 0;
        // The view model's current section index must be within the tab count, because getTabAt
        // returns null otherwise. The tab is selected only when it is not already selected.
        TabLayout.Tab sectionTab = binding.sectionTabs.getTabAt(testViewModel.getCurrentTestSectionId());
        if (!sectionTab.isSelected()) {
            sectionTab.select();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        // With Long.MAX_VALUE this timer effectively never finishes; it ticks every second but
        // counts only while isRunning, so paused time is excluded. Any previous timer was
        // cancelled just above, so only one counts at a time.
        questionTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isRunning) {
                    timeConsumed++;
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
        binding.questionText.setText(android.text.Html.fromHtml(question.getQuestionNumber() + ". " + question.getQuestion()));
        // The listener is removed before the options are rebuilt, so checking the saved option
        // below does not save it again.
        binding.options.setOnCheckedChangeListener(null);
        binding.options.removeAllViews();
        String number = question.getQuestionNumber();
        String saved = testViewModel.responses.get(number);
        // State 2 is set when an option is chosen; a question in that state with no saved response
        // goes back to 0.
        if (saved == null && question.getState() == 2) {
            question.setState(0);
        }
        for (TestOptionModel option : question.getTestOptionModelArrayList()) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText(android.text.Html.fromHtml(option.getOption()));
            button.setTag(String.valueOf(option.getOptionNumber()));
            binding.options.addView(button);
            // The saved response is compared with the option number as a string; for example, a
            // saved "3" checks the option numbered 3.
            button.setChecked(String.valueOf(option.getOptionNumber()).equals(saved));
            option.setSelected(button.isChecked());
        }
        binding.options.setOnCheckedChangeListener((group, id) -> {
            // NO_ID arrives when the group is cleared, and nothing is saved then.
            if (id != View.NO_ID) {
                String tag = (String) group.findViewById(id).getTag();
                testViewModel.saveQuestionResponse(number, tag);
                // Marks the resolved currentQuestion, the same object shown on screen.
                currentQuestion.setState(2);
                for (TestOptionModel option : currentQuestion.getTestOptionModelArrayList()) {
                    option.setSelected(String.valueOf(option.getOptionNumber()).equals(tag));
                }
            }
        });
    }

    /** Opens a question from the navigator: its section, then the question itself, which the navigator then leaves in view. */
    public void openQuestion(String sectionId, String questionId, int number) {
        // sectionDialog must already hold the navigator dialog here.
        sectionDialog.dismiss();
        // Every section whose id matches is selected in turn, so the last match wins.
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getSectionId().equals(sectionId)) {
                binding.sectionTabs.selectTab(binding.sectionTabs.getTabAt(i));
                testViewModel.setCurrentTestSectionId(i);
            }
        }
        // Calls getNextQuestion at most number times; for example, number 3 gives at most 3 calls.
        // The loop stops early only if the view model updates currentQuestion before
        // getNextQuestion returns.
        for (int i = 0; i < number && currentQuestion != null && !questionId.equals(currentQuestion.getQuestionId()); i++) {
            testViewModel.getNextQuestion(context);
        }
    }

    public static void moveNext(TestActivity activity) {
        if (activity.currentQuestion != null) {
            // The time is recorded before advancing, because showQuestion resets the counter for
            // the next question.
            activity.testViewModel.updateQuestionTimeConsumed(activity.currentQuestion.getQuestionNumber(), activity.timeConsumed);
        }
        activity.testViewModel.getNextQuestion(activity.context);
    }

    public void resumeTimer() {
        isRunning = true;
        // Each restart counts down from the last value saved on a tick. For example, 90,500 ms
        // left displays formatTime(90), because of integer division.
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                binding.timerText.setText(app.utils.AppUtils.formatTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When time runs out the test is submitted without any confirmation.
                submitTest();
            }
        }.start();
    }

    private void pauseTimer() {
        // Pausing twice does nothing. millisLeft keeps the last tick's value, so a later restart
        // continues from there.
        if (!isRunning) {
            return;
        }
        isRunning = false;
        countDownTimer.cancel();
        countDownTimer = null;
        pauseButton.setImageResource(R.drawable.ic_play);
        Toast.makeText(this, isQuiz ? "Quiz Paused" : "Test Paused", Toast.LENGTH_SHORT).show();
    }

    private void switchLanguage() {
        // The flag flips at once, before the dialog's button is pressed.
        showTranslated = !showTranslated;
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.switch_language).setPositiveButton(R.string.ok, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(dialog, this, 13));
    }

    public static void submitTest(TestActivity activity) {
        // A static entry point for callers that hold the activity.
        activity.submitTest();
    }

    public void submitTest() {
        // countDownTimer is null while paused, hence the check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (currentQuestion != null) {
            // Records the last question's time, which no later moveNext will report.
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
        }
        progressDialog.show();
        // The outcome comes back through the observers: testAttempt opens the results, and error
        // shows the retry dialog.
        testViewModel.submitTest(this);
    }

    /** Leaving the test was confirmed in the sheet. */
    public void onSheetConfirmed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only shows this sheet, and leaving takes the confirming
        // tap.
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.activity_titled);
        TextView text = sheet.findViewById(R.id.screen_title);
        text.setText(R.string.leave_test);
        text.setOnClickListener(new ClickDispatcher(this, sheet, 14));
        sheet.setOnCancelListener(d -> new BottomSheetDismissListener(sheet, 0).onClick(text));
        sheet.show();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so that neither ticks, nor submits from onFinish, after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        super.onDestroy();
    }
}
