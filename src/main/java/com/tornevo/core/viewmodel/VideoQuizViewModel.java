/*
 * Loads a quiz by its title id and keeps its question list and parsed model. The list is assigned
 * before the model is posted, so observers of quiz already find the questions. Responses go to the
 * server as a JSON string, and the scored reply is posted to quizResult.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.QuizQuestionsListTypeToken;

/** The quiz of a video: its questions, and the user's responses scored by the server. */
public class VideoQuizViewModel extends ApiViewModel {
    public final MutableLiveData<QuizQuestionsModel> quiz = new MutableLiveData<>();
    public final MutableLiveData<JsonObject> quizResult = new MutableLiveData<>();
    /** The questions of the quiz, set before the quiz is posted. */
    public List<QuizQuestionsModel> questions = new ArrayList<>();

    public VideoQuizViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchQuizByTitleId(Object activity, String quizTitleId) {
        call(api().getQuiz(quizTitleId), data -> {
            // The type token supplies the generic List type that Gson needs to build
            // QuizQuestionsModel elements instead of untyped maps.
            questions = gson.fromJson(data.getAsJsonObject().get("questions"), new QuizQuestionsListTypeToken().getType());
            // The whole reply is also parsed as one QuizQuestionsModel for the quiz's own fields.
            quiz.postValue(parse(data, QuizQuestionsModel.class));
        });
    }

    public void saveResponseByApi(Object activity, String quizId, String responseJson, Object listener) {
        // responseJson goes as a single string value beside quiz_id, not as nested JSON.
        call(api().saveQuizResponse(body("quiz_id", quizId, "response", responseJson)), data -> quizResult.postValue(data.getAsJsonObject()));
    }
}
