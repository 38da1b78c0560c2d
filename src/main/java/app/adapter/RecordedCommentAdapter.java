/*
 * Lists recorded comments with author, text, time, a reply button and a preview of the latest
 * reply. Each entry is a map whose first key identifies the comment and whose first value is the
 * comment itself. Callers swap the whole list through updateComments. Reply controls appear only
 * when a listener is set. The view holder builds its binding by hand and fails fast if the row
 * layout lacks a required view.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentItemBinding;
import app.collections.CollectionUtils;
import app.listeners.ClickHandler2;
import app.listeners.ReplyToggleListener;
import app.utils.AppUtils;
import app.utils.DateFormatter;

import com.tornevo.core.model.RecordedCommentModel;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecordedCommentAdapter extends RecyclerView.Adapter<RecordedCommentAdapter.CommentViewHolder> {
    public final CommentActionListener listener;
    /**
     * Each map is expected to hold one entry, since binding reads only its first key and first
     * value; an empty map cannot be bound.
     */
    public List<Map<String, RecordedCommentModel>> comments;

    public interface CommentActionListener {
        void onCommentSelected(Map<String, ? extends RecordedCommentModel> comment);
    }

    public RecordedCommentAdapter(CommentActionListener listener) {
        this.listener = listener;
        this.comments = new ArrayList<>();
    }

    @Override
    public RecordedCommentAdapter.CommentViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View itemView = android.support.v4.media.LayoutHelpers.inflate(parent,
                R.layout.recorded_comment_item_layout, parent, false, "inflate(...)");
        return new CommentViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(
            @NonNull RecordedCommentAdapter.CommentViewHolder holder, int position) {
        // The comment is the map's first value in iteration order.
        RecordedCommentModel comment = (RecordedCommentModel) CollectionUtils.toList(this.comments.get(position).values())
                .get(0);

        // getPostedAt must be non-null, since its text form is passed to the date formatter.
        CommentItemBinding binding = holder.binding;
        ((TextView) binding.name).setText(comment.getUserName());
        ((TextView) binding.comment).setText(comment.getUserComment());
        ((TextView) binding.time).setText(
                DateFormatter.format(comment.getPostedAt().toString()));

        // Without a listener every reply control is hidden; the click listeners below are still
        // attached, but to invisible views.
        if (this.listener != null) {
            // the map key identifies the comment; replying needs a non-empty key
            boolean hasKey = ((CharSequence) CollectionUtils.first(this.comments.get(position).keySet())).length() > 0;
            // Only the reply button's visibility from this step is final, because the replies
            // check below always resets the view-all link.
            if (hasKey) {
                ((TextView) binding.reply).setVisibility(View.VISIBLE);
                ((TextView) binding.viewAllReplies).setVisibility(View.VISIBLE);
            } else {
                ((TextView) binding.reply).setVisibility(View.GONE);
                ((TextView) binding.viewAllReplies).setVisibility(View.GONE);
            }
            if (!AppUtils.isListNullOrEmpty(comment.getReplies())) {
                // With more than one reply the link shows even if the key is empty, and with
                // exactly one it is hidden. For example, three replies show the link and preview
                // the third reply.
                if (comment.getReplies().size() > 1) {
                    ((TextView) binding.viewAllReplies).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.viewAllReplies).setVisibility(View.GONE);
                }
                ((LinearLayout) binding.replyLayout).setVisibility(View.VISIBLE);
                TextView replyName = (TextView) binding.replyName;
                List<RecordedCommentModel> replies = comment.getReplies();
                // The preview takes both name and text from the last reply in the list.
                replyName.setText(((RecordedCommentModel) CollectionUtils.last(replies)).getUserName());
                TextView replyComment = (TextView) binding.replyComment;
                List<RecordedCommentModel> replyList = comment.getReplies();
                replyComment.setText(((RecordedCommentModel) CollectionUtils.last(replyList)).getUserComment());
            } else {
                ((LinearLayout) binding.replyLayout).setVisibility(View.GONE);
                ((TextView) binding.viewAllReplies).setVisibility(View.GONE);
            }
        } else {
            ((TextView) binding.reply).setVisibility(View.GONE);
            ((TextView) binding.viewAllReplies).setVisibility(View.GONE);
            ((LinearLayout) binding.replyLayout).setVisibility(View.GONE);
        }

        ((TextView) binding.reply).setOnClickListener(new ClickHandler2(this, position, 9));

        ((TextView) binding.viewAllReplies).setOnClickListener(new ReplyToggleListener(this, position,
                7));
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row because no diff
     * is computed.
     */
    public final void updateComments(List<Map<String, RecordedCommentModel>> newList) {
        this.comments = newList;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.comments.size();
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final CommentItemBinding binding;

        /**
         * Looks up each required child in turn and updates id before each lookup, so the exception
         * names the first missing view. All eight views must exist or construction throws.
         */
        public CommentViewHolder(View view) {
            super(view);
            int id = R.id.comment;
            TextView comment = (TextView) ViewBindings.findChildViewById(view,
                    R.id.comment);
            if (comment != null) {
                id = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(view,
                        R.id.name);
                if (name != null) {
                    id = R.id.reply;
                    TextView reply = (TextView) ViewBindings.findChildViewById(view,
                            R.id.reply);
                    if (reply != null) {
                        id = R.id.reply_comment;
                        TextView replyComment = (TextView) ViewBindings.findChildViewById(view,
                                R.id.reply_comment);
                        if (replyComment != null) {
                            id = R.id.reply_layout;
                            LinearLayout replyLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.reply_layout);
                            if (replyLayout != null) {
                                id = R.id.reply_name;
                                TextView replyName = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.reply_name);
                                if (replyName != null) {
                                    // This id comes from a library's R class rather than the
                                    // app's, so the layout must use that id for its time view.
                                    id = com.razorpay.R.id.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(view,
                                            com.razorpay.R.id.time);
                                    if (time != null) {
                                        id = R.id.view_all_replies;
                                        TextView viewAllReplies = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.view_all_replies);
                                        if (viewAllReplies != null) {
                                            this.binding = new CommentItemBinding(
                                                    (LinearLayout) view, comment, name, reply, replyComment, replyLayout,
                                                    replyName, time, viewAllReplies);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            // Reports the missing view by resource name; for example, a layout without the reply
            // row fails naming reply_layout.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
