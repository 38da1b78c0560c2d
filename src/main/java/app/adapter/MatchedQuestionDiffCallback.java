/*
 * Tells DiffUtil how to compare MatchedQuestion items. Two items are the same item when their
 * question ids match, and have the same content when they are equal by equals.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.MatchedQuestion;

public final class MatchedQuestionDiffCallback extends DiffUtil.ItemCallback<MatchedQuestion> {
    @Override
    public final boolean areContentsTheSame(MatchedQuestion oldQuestion, MatchedQuestion newQuestion) {
        return Intrinsics.areEqual(oldQuestion, newQuestion);
    }

    @Override
    public final boolean areItemsTheSame(MatchedQuestion oldQuestion, MatchedQuestion newQuestion) {
        // areEqual handles null, so two null ids count as the same item.
        return Intrinsics.areEqual(oldQuestion.getQuestionId(), newQuestion.getQuestionId());
    }
}
