/*
 * Routes View clicks from many screens through one listener class: the constructor stores a target
 * object and an integer mode, and onClick switches on the mode, casts the target to the type that
 * mode expects and acts on it. Most modes dismiss a dialog, go back, forward the click to another
 * view, show a toast, or pass the item at the holder's current adapter position to a listener. A
 * few modes build UI on the spot: a rating dialog, an article share text and a pincode check. The
 * mode and the target must be chosen together, because nothing checks them until a click arrives.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.ViewInvoiceActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.google.android.material.snackbar.Snackbar;
import com.rv.manushi.study.R;

import app.adapter.ArticleFragment;
import app.adapter.CourseItemAdapter;
import app.adapter.CurrentAffairsAdapter;
import app.adapter.DialogHost;
import app.adapter.DismissableDialogHolder;
import app.adapter.ExamSpecialFragment;
import app.adapter.FullSolutionFragment;
import app.adapter.ItemActionListener;
import app.adapter.ListAdapterHost;
import app.adapter.LiveDialogFragment;
import app.adapter.ProfileAdapterHost;
import app.adapter.VideoItemHolder;
import app.binding.ButtonRowBinding;
import app.binding.ButtonRowSecondaryBinding;
import app.binding.CheckableBinding;
import app.binding.ContentBinding2;
import app.binding.ItemBinding;
import app.binding.ItemButtonBinding;
import app.binding.ListItemBinding;
import app.course.ui.CourseDetailFragment;
import app.course.ui.FullSolutionLaunchTarget;
import androidx.core.content.ContextCompat;
import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import app.utils.FragmentUtils;
import kotlin.jvm.internal.Ref;
import ui.RatingDialogBinding;
import app.utils.AppUtils;
import layouts.FragmentFolderFreeCourseBinding;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch. Modes 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the pincode branch.
     */
    public final int mode;
    /**
     * Cast in onClick to the type the current mode expects. A target of another type throws
     * ClassCastException on the first click, not when the listener is constructed.
     */
    public final Object target;

    public DispatchingClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns on its own, so no branch falls through into the next.
        switch (this.mode) {
            case 0:
                ((UpTeacherDetailsActivity) this.target).dialog.dismiss();
                return;
            case 1:
                Activity activity = (VideoDoubtPlayerActivity) this.target;
                // Shared holder for the chosen rating. The rating bar listener and the submit
                // listener get the same IntRef, so submit reads the latest value. It holds 0 until
                // the bar changes.
                Ref.IntRef ratingState = new Ref.IntRef();
                RatingDialogBinding ratingBinding = RatingDialogBinding.inflate(activity.getLayoutInflater());
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(ratingBinding.getRoot());
                // Touches outside the dialog do not close it. The Back key can still cancel it,
                // because setCancelable is not called.
                dialog.setCanceledOnTouchOutside(false);
                ((RatingBar) ratingBinding.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener2(ratingState, 2));
                ((Button) ratingBinding.submitButton).setOnClickListener(new RatingSubmitClickListener(activity, ratingState, dialog, 11));
                dialog.show();
                return;
            case 2:
                ((ViewInvoiceActivity) this.target).onBackPressed();
                return;
            case 3:
                ((WebViewActivity) this.target).onBackPressed();
                return;
            case 4:
                FullSolutionFragment.FullSolutionViewHolder fullSolutionViewHolder = (FullSolutionFragment.FullSolutionViewHolder) this.target;
                // The question at the holder's current adapter position is wrapped in a
                // FullSolutionLaunchTarget and shown through the outer adapter's fragment manager
                // under the tag "FullSolutionFragment".
                FragmentUtils.showFragment(fullSolutionViewHolder.outer.activity, fullSolutionViewHolder.outer.fragmentManager, new FullSolutionLaunchTarget((QuizQuestionsModel) fullSolutionViewHolder.outer.questions.get(fullSolutionViewHolder.getAdapterPosition())), "FullSolutionFragment");
                return;
            case 5:
                ArticleFragment.ArticleViewHolder articleViewHolder = (ArticleFragment.ArticleViewHolder) this.target;
                // A value of 0 is PackageManager.PERMISSION_GRANTED. Without write storage
                // permission (never granted from Android 13 on, where none is needed) the share is
                // skipped and the permission is requested with code 9. The user then has to tap again.
                int permission = ContextCompat.checkSelfPermission(articleViewHolder.outer.context, "android.permission.WRITE_EXTERNAL_STORAGE");
                int adapterPosition = articleViewHolder.getAdapterPosition();
                if (permission == PackageManager.PERMISSION_GRANTED || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // The label is the daily string, formatted with one argument, when articleType
                    // equals "Daily" in any letter case, and the monthly string otherwise. The
                    // text is built as the label, a space, the quoted title, a newline, the PDF
                    // link, another newline and the download_the string.
                    stringBuilder.append(articleViewHolder.outer.articleType.equalsIgnoreCase("Daily") ? articleViewHolder.outer.context.getResources().getString(R.string.daily_article_l, "EXAMPLE ACADEMY") : articleViewHolder.outer.context.getResources().getString(R.string.monthly_article_l));
                    stringBuilder.append(" \"");
                    stringBuilder.append(articleViewHolder.outer.articles.get(adapterPosition).getTitle());
                    stringBuilder.append("\" \n");
                    stringBuilder.append(articleViewHolder.outer.articles.get(adapterPosition).getPdfLink());
                    stringBuilder.append("\n");
                    stringBuilder.append(articleViewHolder.outer.context.getResources().getString(R.string.download_the));
                    String shareText = stringBuilder.toString();
                    Logger2.debug("Link - %s", articleViewHolder.outer.articles.get(adapterPosition).getPdfLink());
                    Logger2.debug("text - %s", shareText);
                    AppUtils.shareText(articleViewHolder.outer.context, shareText);
                    return;
                }
                ActivityCompat.requestPermissions(articleViewHolder.outer.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                return;
            case 6:
                CurrentAffairsAdapter.CurrentAffairsViewHolder currentAffairsViewHolder = (CurrentAffairsAdapter.CurrentAffairsViewHolder) this.target;
                // The row is disabled before anything else, even when no listener is set or the
                // position is invalid, so a second tap during the delay is ignored.
                currentAffairsViewHolder.itemLayout.setEnabled(false);
                // Handler() binds to the looper of the calling thread, which is the UI thread for
                // a click, and runs the posted task 2500 ms later.
                new Handler().postDelayed(new androidx.activity.DelayedTask(currentAffairsViewHolder, 23), 2500);
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to an
                // item. In that case the click does nothing beyond the disable and the posted
                // task.
                if (currentAffairsViewHolder.outer.listener != null && currentAffairsViewHolder.getAdapterPosition() != -1) {
                    CurrentAffairsAdapter currentAffairsAdapter = currentAffairsViewHolder.outer;
                    currentAffairsAdapter.listener.onItemClick(currentAffairsAdapter.items.get(currentAffairsViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 7:
                ExamSpecialFragment.ExamSpecialViewHolder examSpecialViewHolder = (ExamSpecialFragment.ExamSpecialViewHolder) this.target;
                // With no listener set, the tap is ignored. Otherwise the item at the holder's
                // current position is cast to ExamSpecialModel and passed on.
                ItemActionListener itemActionListener = examSpecialViewHolder.outer.listener;
                if (itemActionListener != null) {
                    itemActionListener.onItemSelected((ExamSpecialModel) examSpecialViewHolder.outer.examItems.get(examSpecialViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 8:
                ((CardView) ((CourseItemAdapter.CourseItemViewHolder) this.target).binding.cardView).callOnClick();
                return;
            case 9:
                ((ItemBinding) this.target).actionView.callOnClick();
                return;
            case 10:
                ((ItemBinding) this.target).actionView.callOnClick();
                return;
            case 11:
                ((TextView) ((ListItemBinding) this.target).actionText).callOnClick();
                return;
            case 12:
                RatingDialogBinding ratingDialogBinding = (RatingDialogBinding) this.target;
                // The binding's root view supplies the context used both to build the Intent and
                // to start PreferenceCategoryActivity.
                ratingDialogBinding.getRoot().getContext().startActivity(new Intent(ratingDialogBinding.getRoot().getContext(), PreferenceCategoryActivity.class));
                return;
            case 13:
                Context context = ((VideoItemHolder) this.target).context;
                // Modes 13 and 21 show the same video_not_live_now message. Mode 21 reads it
                // through AppUtils.getStringResource instead of the holder's context resources.
                Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                return;
            case 14:
                ((ButtonRowBinding) this.target).getRoot().performClick();
                return;
            case 15:
                ((ButtonRowBinding) this.target).getRoot().performClick();
                return;
            case 16:
                ((ButtonRowSecondaryBinding) this.target).getRoot().performClick();
                return;
            case 17:
                ((ButtonRowSecondaryBinding) this.target).getRoot().performClick();
                return;
            case 18:
                ((CheckableBinding) this.target).rootView.performClick();
                return;
            case 19:
                ((ContentBinding2) this.target).getRoot().callOnClick();
                return;
            case 20:
                ((LiveDialogFragment) this.target).dialog.dismiss();
                return;
            case 21:
                Toast.makeText(((LiveDialogFragment.LiveDialogHolder) this.target).outer.context, AppUtils.getStringResource(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                return;
            case 22:
                DismissableDialogHolder dismissableDialogHolder = (DismissableDialogHolder) this.target;
                // Throws if the holder is null, before dismiss is reached.
                Intrinsics.checkNotNullParameter(dismissableDialogHolder, "this$0");
                dismissableDialogHolder.dialog.dismiss();
                return;
            case 23:
                ListAdapterHost.ListItemViewHolder listItemViewHolder = (ListAdapterHost.ListItemViewHolder) this.target;
                ItemActionListener itemActionListener2 = listItemViewHolder.outer.listener;
                if (itemActionListener2 != null) {
                    // With no listener set, the tap is ignored. Otherwise the item at the holder's
                    // current adapter position is passed to onItemSelected.
                    itemActionListener2.onItemSelected(listItemViewHolder.outer.items.get(listItemViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 24:
                ((DialogHost) this.target).dialog.dismiss();
                return;
            case 25:
                ((DialogHost.DialogItemHolder) this.target).clickView.performClick();
                return;
            case 26:
                ((ItemButtonBinding) this.target).actionButton.callOnClick();
                return;
            case 27:
                ((FragmentFolderFreeCourseBinding) this.target).getRoot().callOnClick();
                return;
            case 28:
                ((ProfileAdapterHost.ProfileViewHolder) this.target).binding.container.callOnClick();
                return;
            default:
                // Handles mode 29 and any value not listed above by reading the pincode field of a
                // CourseDetailFragment.
                CourseDetailFragment courseDetailFragment = (CourseDetailFragment) this.target;
                // Only the trimmed length is checked. " 110001 " trims to six characters and goes
                // to verifyPincode with the fragment as its second argument, while "11001" shows a
                // long Snackbar instead.
                if (courseDetailFragment.binding.pincodeInput.getText().toString().trim().length() == 6) {
                    courseDetailFragment.viewModel.verifyPincode(courseDetailFragment.binding.pincodeInput.getText().toString().trim(), courseDetailFragment);
                } else {
                    Snackbar.make(courseDetailFragment.binding.getRoot(), "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
                }
                return;
        }
    }
}
