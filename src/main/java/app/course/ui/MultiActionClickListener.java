/*
 * One click listener class serves several screens. The action code given at construction picks a
 * branch, and that branch casts the three untyped fields to the types it expects. Code 0 handles a
 * test title's result request, 1 a book option chosen in a bottom sheet, 2 an access request on a
 * video course and 3 a record selection; any other code forwards a chat message click. Objects
 * passed in a different order, or with a code that does not match them, raise ClassCastException
 * only at click time.
 */
package app.course.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;

import java.util.Objects;

import app.binding.ItemButtonBinding;
import app.billing.DialogHolder;
import listeners.ChatMessageClickListener;
import app.utils.AppUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 to 3 goes to the chat message
     * branch.
     */
    public final int action;
    public final Object data, owner, extra;

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                TestTitleModel testTitle = (TestTitleModel) data;
                TestTitleFragment f = (TestTitleFragment) owner;
                Dialog dialog = (Dialog) extra;
                // Objects.equals returns false instead of throwing when getShowResult() is null.
                // Only the exact string "1" requests the attempt, anything else shows a toast, and
                // the dialog is dismissed in both cases.
                if (Objects.equals("1", testTitle.getShowResult())) {
                    f.testSeriesViewModel.getTestAttempt((f.testTitleFragmentListener), testTitle);
                } else {
                    Toast.makeText(f.baseContext,
                            f.requireActivity().getResources().getString(R.string.show_result_error),
                            Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                BottomSheetDialog sheet = (BottomSheetDialog) data;
                BookSelectionFragment f = (BookSelectionFragment) owner;
                CourseModel course = (CourseModel) extra;
                // The sheet is dismissed first, and bookOption already holds 1 when
                // proceedWithCourse runs.
                sheet.dismiss();
                f.bookOption = 1;
                f.proceedWithCourse(course);
                break;
            }
            case 2: {
                ItemButtonBinding buttons = (ItemButtonBinding) data;
                VideoCourseDetailFragment f = (VideoCourseDetailFragment) owner;
                CourseModel course = (CourseModel) extra;
                // The button is relabelled, greyed and disabled before the request is sent, so a
                // disabled button cannot send a second request from another tap.
                buttons.accessButton
                        .setText(AppUtils.getString(R.string.access_requested));
                buttons.accessButton
                        .setBackground(f.requireActivity().getResources().getDrawable(R.drawable.round_button_grey));
                buttons.accessButton
                        .setEnabled(false);
                f.courseViewModel.itemAccessRequests((f.videoCourseDetailFragment), course);
                break;
            }
            case 3: {
                DialogHolder dialogHolder = (DialogHolder) data;
                AllRecordModel record = (AllRecordModel) owner;
                ImageView close = (ImageView) extra;
                dialogHolder.selectRecord(record);
                // callOnClick runs the close icon's own click listener, so closing reuses whatever
                // that listener does.
                close.callOnClick();
                break;
            }
            default: {
                ChatMessageClickListener listener = (ChatMessageClickListener) data;
                // Only itemView is used from the holder, but the cast still requires an
                // AdminChatOutgoingMessageViewHolder.
                RecyclerView.ViewHolder holder = (AdminChatOutgoingMessageViewHolder) owner;
                AUUIChatModel message = (AUUIChatModel) extra;
                listener.onMessageClick(holder.itemView, message);
                break;
            }
        }
    }

    /**
     * Arguments come in the order data, owner, extra, and then the action code.
     */
    public MultiActionClickListener(Object data, Object owner, Object extra, int action) {
        this.action = action;
        this.data = data;
        this.owner = owner;
        this.extra = extra;
    }


}
