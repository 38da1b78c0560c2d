/*
 * Captures the generic type List<QuizQuestionsModel> so Gson can deserialize JSON into that list.
 */
package app.course.ui;

import com.tornevo.core.model.QuizQuestionsModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuizQuestionsListTypeToken extends TypeToken<List<QuizQuestionsModel>> {
    public QuizQuestionsListTypeToken() {}
}
