/*
 * Routes a row tap to the listener of one of two adapters, chosen by mode. Mode 2 casts adapter to
 * CategoryBookAdapter and reports the tapped book; any other mode casts it to
 * RecordedCommentAdapter and reports the tapped comment. The item is looked up by the stored
 * position at tap time. With no listener set, the tap is ignored.
 */
package app.listeners;

import android.view.View;
import app.adapter.CategoryBookAdapter;
import app.adapter.RecordedCommentAdapter;

/** Row taps of the book-category list (2) and "view all replies" of the comment list (7). */
public final class ReplyToggleListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int mode;

    public ReplyToggleListener(Object adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2) {
            CategoryBookAdapter rowAdapter = (CategoryBookAdapter) adapter;
            if (rowAdapter.listener != null) {
                rowAdapter.listener.onCategorySelected(rowAdapter.books.get(position));
            }
        } else {
            RecordedCommentAdapter rowAdapter = (RecordedCommentAdapter) adapter;
            if (rowAdapter.listener != null) {
                rowAdapter.listener.onCommentSelected(rowAdapter.comments.get(position));
            }
        }
    }
}
