/*
 * Lists chapter titles from ListRowAdapter's items. A tap goes to ClickDispatcher with this
 * adapter, the chapter and kind 21, and the adapter holds the onChapterClick callback that takes a
 * chapter.
 */
package app.adapter;

import app.listeners.ClickDispatcher;
import com.tornevo.core.model.ChapterData;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Chapters of a subject; a tap hands the chapter to onChapterClick. */
public final class ChapterAdapter extends ListRowAdapter<ChapterData> {
    /**
     * A Kotlin function type; its Unit result carries no value.
     */
    public final Function1<ChapterData, Unit> onChapterClick;

    public ChapterAdapter(List<ChapterData> chapters, Function1<ChapterData, Unit> onChapterClick) {
        super(chapters);
        this.onChapterClick = onChapterClick;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        ChapterData chapter = items.get(position);
        holder.show(chapter.getTitle(), null, null, null);
        holder.itemView.setOnClickListener(new ClickDispatcher(this, chapter, 21));
    }
}
