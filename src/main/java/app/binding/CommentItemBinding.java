/*
 * Holds the views of one of two layouts in a single type: a comment row, or a searchable,
 * refreshable course list. Each public constructor forwards its arguments to the private one with
 * a shape number, 0 for the comment row and 1 for the list. The private constructor fills only the
 * fields of that shape and leaves the others null. Callers pick the shape by which constructor
 * they call, and must read only the fields that shape sets.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Holds the views that its callers look up by hand. */
public final class CommentItemBinding {
    public final LinearLayout root;
    public final TextView comment;
    public final FrameLayout contentSearch;
    public final FrameLayout contentSearchClick;
    public final RecyclerView courseRecycler;
    public final TextView name;
    public final NoDataBinding noData;
    public final NoNetworkBinding noNetwork;
    public final SwipeRefreshLayout refresh;
    public final TextView reply;
    public final TextView replyComment;
    public final LinearLayout replyLayout;
    public final TextView replyName;
    public final FrameLayout search;
    public final EditText searchText;
    public final TextView time;
    public final TextView viewAllReplies;

    /**
     * Comment-row shape: the eight views after root land in v[1] through v[8] in argument order,
     * so comment is v[1], reply is v[3] and viewAllReplies is v[8].
     */
    public CommentItemBinding(LinearLayout root, TextView comment, TextView name, TextView reply, TextView replyComment, LinearLayout replyLayout, TextView replyName, TextView time, TextView viewAllReplies) {
        this(0, root, comment, name, reply, replyComment, replyLayout, replyName, time, viewAllReplies);
    }

    /**
     * List shape: contentSearch is v[1], courseRecycler v[3], noData v[4], noNetwork v[5], refresh
     * v[6] and searchText v[8]. The two nested bindings must be built by the caller before this
     * call.
     */
    public CommentItemBinding(LinearLayout root, FrameLayout contentSearch, FrameLayout contentSearchClick, RecyclerView courseRecycler, NoDataBinding noData, NoNetworkBinding noNetwork, SwipeRefreshLayout refresh, FrameLayout search, EditText searchText, int kind) {
        this(1, root, contentSearch, contentSearchClick, courseRecycler, noData, noNetwork, refresh, search, searchText);
    }

    /**
     * Every field is final, so each one gets either a cast from v or null, and a v entry of the
     * wrong class throws ClassCastException here. A slot means different views per shape: v[3] is
     * reply for shape 0 and courseRecycler for shape 1.
     */
    private CommentItemBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.comment = shape == 0 ? (TextView) v[1] : null;
        this.contentSearch = shape == 1 ? (FrameLayout) v[1] : null;
        this.contentSearchClick = shape == 1 ? (FrameLayout) v[2] : null;
        this.courseRecycler = shape == 1 ? (RecyclerView) v[3] : null;
        this.name = shape == 0 ? (TextView) v[2] : null;
        this.noData = shape == 1 ? (NoDataBinding) v[4] : null;
        this.noNetwork = shape == 1 ? (NoNetworkBinding) v[5] : null;
        this.refresh = shape == 1 ? (SwipeRefreshLayout) v[6] : null;
        this.reply = shape == 0 ? (TextView) v[3] : null;
        this.replyComment = shape == 0 ? (TextView) v[4] : null;
        this.replyLayout = shape == 0 ? (LinearLayout) v[5] : null;
        this.replyName = shape == 0 ? (TextView) v[6] : null;
        this.search = shape == 1 ? (FrameLayout) v[7] : null;
        this.searchText = shape == 1 ? (EditText) v[8] : null;
        this.time = shape == 0 ? (TextView) v[7] : null;
        this.viewAllReplies = shape == 0 ? (TextView) v[8] : null;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
