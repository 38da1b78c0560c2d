/*
 * Shows a video's quiz over the player, taking the questions from a VideoQuizViewModel shared with
 * the player's activity. showOnQuiz adds the fragment when the player's quiz LiveData emits. In
 * the fragment, that LiveData and allAnswered go to dispatching observers, and showQuiz builds the
 * question list and its inline adapter. Each radio choice is stored by question id in
 * responseModel and advances the progress bar. When answers cover every question, allAnswered
 * becomes true. A quiz result replaces the list with full solutions and shows the score in a
 * toast.
 */
package fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.MatchedQuestion;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.FullSolutionFragment;
import app.adapter.MatchedQuestionDiffCallback;
import app.course.ui.QuizQuestionsListTypeToken;
import app.course.ui.ScreenFragment;
import app.listeners.ActivityLiveDataObserver;
import app.listeners.DispatchingObserver;
import app.listeners.LongClickHandler;

/** A video's quiz over its player: the questions that the player fetched; once all are answered the responses are sent. */
public class QuizFragment extends ScreenFragment {
    public static int CLASS_INIT;
    public VideoQuizViewModel quizViewModel;
    public QuizQuestionsModel quizQuestionsModel;
    public String quizId;
    /**
     * A copy of the view model's questions taken by showQuiz. Its size is the count the answers
     * must reach.
     */
    public final List<Object> questions = new ArrayList<>();
    public final ResponseModel responseModel = new ResponseModel();
    /**
     * Set to true when the number of answered questions equals the number of questions.
     */
    public final MutableLiveData<Boolean> allAnswered = new MutableLiveData<>();
    public Binding binding;

    public static final class Binding {
        public final View loadingView;
        public final ProgressBar progressBar;
        public final Button submitButton;

        Binding(View loadingView, ProgressBar progressBar, Button submitButton) {
            this.loadingView = loadingView;
            this.progressBar = progressBar;
            this.submitButton = submitButton;
        }
    }

    /** The answers given, by question id. */
    public static final class ResponseModel {
        /**
         * Insertion order is kept. Re-answering a question replaces its value without changing the
         * size, so the count tracks distinct questions.
         */
        public final Map<String, String> answers = new LinkedHashMap<>();

        public String getResponseJson() {
            // Serialises the map as a JSON object, for example {"q1":"Paris"}.
            return new Gson().toJson(answers);
        }
    }

    @Override
    protected int titleRes() {
        return R.string.fr_quiz;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setOnLongClickListener(LongClickHandler.SEVEN);
        // A row built in code holds a spinner, a horizontal progress bar that takes the spare
        // width, and a submit button that starts disabled.
        LinearLayout bar = new LinearLayout(requireContext());
        ProgressBar loading = new ProgressBar(requireContext());
        ProgressBar progress = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        Button submit = new Button(requireContext());
        submit.setText(R.string.fr_submit);
        submit.setEnabled(false);
        bar.addView(loading);
        bar.addView(progress, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        ((ViewGroup) view).addView(bar, 1);
        binding = new Binding(loading, progress, submit);
        // White and clickable, so the player behind doesn't show through and touches on the quiz
        // don't pass down to it.
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        // Scoped to the activity, not this fragment, so it is the same instance the player holds
        // and the quiz it set is visible here.
        quizViewModel = new ViewModelProvider(requireActivity()).get(VideoQuizViewModel.class);
        quizViewModel.quiz.observe(getViewLifecycleOwner(), new ActivityLiveDataObserver(this, 4));
        allAnswered.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 3));
        quizViewModel.quizResult.observe(getViewLifecycleOwner(), result -> {
            // The result is read as a JSON object with integer "correct" and "total" fields.
            Toast.makeText(requireContext(), getString(R.string.quiz_score, result.get("correct").getAsInt(), result.get("total").getAsInt()), Toast.LENGTH_LONG).show();
            // The "questions" array is parsed into models with a type token, since a generic List
            // type is erased at runtime.
            List<QuizQuestionsModel> solved = new Gson().fromJson(result.get("questions"), new QuizQuestionsListTypeToken().getType());
            // The quiz adapter is replaced, so the questions give way to their solutions.
            recyclerView.setAdapter(new FullSolutionFragment(requireActivity(), getParentFragmentManager(), solved));
        });
    }

    /** Shows the quiz over the player each time the player's quiz button brings one. */
    public static void showOnQuiz(FragmentActivity player, VideoQuizViewModel viewModel) {
        viewModel.quiz.observe(player, quiz -> {
            // The tag check keeps a second quiz from being stacked when the LiveData emits again
            // while one is open.
            if (player.getSupportFragmentManager().findFragmentByTag("quiz") == null) {
                // Added over the activity's content root and put on the back stack, so Back
                // removes the quiz and leaves the player.
                player.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QuizFragment(), "quiz").addToBackStack(null).commit();
            }
        });
    }

    public void showQuiz(QuizQuestionsModel model) {
        quizId = model.getQuizId();
        titleView.setText(model.getTitle());
        // Questions and answers are reset together so an earlier quiz's answers cannot count
        // toward this one.
        questions.clear();
        questions.addAll(quizViewModel.questions);
        responseModel.answers.clear();
        // At least 1, so an empty quiz does not leave the progress bar with a max of 0.
        binding.progressBar.setMax(Math.max(questions.size(), 1));
        ListAdapter<MatchedQuestion, RecyclerView.ViewHolder> adapter = new ListAdapter<MatchedQuestion, RecyclerView.ViewHolder>(new MatchedQuestionDiffCallback()) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(32, 16, 32, 16);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                QuizQuestionsModel question = (QuizQuestionsModel) getItem(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                // Rows are recycled, so the old question's views are removed before this one's are
                // added.
                row.removeAllViews();
                TextView text = new TextView(row.getContext());
                text.setText(question.getQuestion());
                RadioGroup options = new RadioGroup(row.getContext());
                for (String option : question.getOptions()) {
                    RadioButton button = new RadioButton(row.getContext());
                    button.setText(option);
                    options.addView(button);
                    // Restores the stored choice. The change listener is attached only after the
                    // loop, so restoring does not record an answer again.
                    button.setChecked(option.equals(responseModel.answers.get(question.getQuestionId())));
                }
                options.setOnCheckedChangeListener((group, id) -> {
                    // The answer is stored as the option's text, not its index.
                    responseModel.answers.put(question.getQuestionId(), ((RadioButton) group.findViewById(id)).getText().toString());
                    binding.progressBar.setProgress(responseModel.answers.size());
                    // Example: with 3 questions, answering a third distinct one makes the size 3
                    // and sets true; changing an answer later keeps the size at 3 and sets true
                    // again.
                    if (responseModel.answers.size() == questions.size()) {
                        allAnswered.setValue(true);
                    }
                });
                row.addView(text);
                row.addView(options);
            }
        };
        recyclerView.setAdapter(adapter);
        // A fresh copy is submitted, so later changes to the view model's list do not alter what
        // the adapter holds.
        adapter.submitList(new ArrayList<>(quizViewModel.questions));
        showEmpty(questions.isEmpty());
    }
}
