package fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.course.ui.ScreenFragment;
import app.listeners.ActivityLiveDataObserver;
import app.listeners.DispatchingObserver;
import app.listeners.LongClickHandler;

/** A quiz: its questions from the server; once all are answered the responses are sent. */
public class QuizFragment extends ScreenFragment {
    public static int CLASS_INIT;
    public VideoQuizViewModel quizViewModel;
    public QuizQuestionsModel quizQuestionsModel;
    public String quizId;
    public final List<Object> questions = new ArrayList<>();
    public final ResponseModel responseModel = new ResponseModel();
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
        public final Map<String, String> answers = new LinkedHashMap<>();

        public String getResponseJson() {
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
        LinearLayout bar = new LinearLayout(requireContext());
        ProgressBar loading = new ProgressBar(requireContext());
        ProgressBar progress = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        Button submit = new Button(requireContext());
        submit.setText(R.string.fr_submit);
        submit.setEnabled(false);
        bar.addView(loading);
        bar.addView(progress, new LinearLayout.LayoutParams(0, -2, 1f));
        bar.addView(submit);
        ((ViewGroup) view).addView(bar, 1);
        binding = new Binding(loading, progress, submit);
        quizId = getArguments() != null ? getArguments().getString("quizId", "") : "";
        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        quizViewModel.quiz.observe(getViewLifecycleOwner(), new ActivityLiveDataObserver(this, 4));
        allAnswered.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 3));
        quizViewModel.fetchQuizByTitleId(this, quizId);
    }

    public void showQuiz(QuizQuestionsModel model) {
        binding.progressBar.setMax(Math.max(questions.size(), 1));
        showEmpty(model == null || questions.isEmpty());
    }
}
