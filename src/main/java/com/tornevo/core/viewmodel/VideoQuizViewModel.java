package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.model.QuizQuestionsModel;

/** The quiz of a video: its questions, and the user's responses scored by the server. */
public class VideoQuizViewModel extends ApiViewModel {
    public final MutableLiveData<QuizQuestionsModel> quiz = new MutableLiveData<>();
    public final MutableLiveData<JsonObject> quizResult = new MutableLiveData<>();

    public VideoQuizViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchQuizByTitleId(Object activity, String quizTitleId) {
        call(api().getQuiz(quizTitleId), data -> quiz.postValue(parse(data, QuizQuestionsModel.class)));
    }

    public void saveResponseByApi(Object activity, String quizId, String responseJson, Object listener) {
        call(api().saveQuizResponse(body("quiz_id", quizId, "response", responseJson)), data -> quizResult.postValue(data.getAsJsonObject()));
    }
}
