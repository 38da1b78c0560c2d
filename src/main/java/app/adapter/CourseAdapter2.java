/*
 * Binds course cards into a RecyclerView and decides, per course, which action buttons are shown.
 * Button clicks go to listener objects that hold this adapter and the course. The constructor
 * reads the share and watch flags and the buy-button text from AppConfig once, so later config
 * changes don't reach an adapter that already exists. setData replaces the list and addData
 * appends to it, and both redraw every row with notifyDataSetChanged. A null entry in the list is
 * drawn as a loading row, because getItemViewType reports it as type 1.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppConfig;
import app.binding.CourseCardBinding;
import app.binding.ViewBindingHolder;
import app.callbacks.CourseCallback;
import app.listeners.BuyCourseClickListener;
import app.listeners.FreeCourseClickListener;
import app.utils.AppUtils;
import app.view.ViewHelper;
import com.tornevo.core.model.CourseModel;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.List;

public final class CourseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CourseClickListener listener;
    public final boolean showActionButton;
    public final boolean hideSecondaryButton;
    public List<CourseModel> courses;
    public final AppConfig settings;
    public final boolean showShareButton;
    public final boolean showWatchButton;
    public final String buttonText;

    public final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final CourseCardBinding binding;

        public CourseViewHolder(@NonNull View view) {
            super(view);
            this.binding = CourseCardBinding.bind(view);
        }
    }

    public final class CourseLoadingViewHolder extends RecyclerView.ViewHolder {

        public CourseLoadingViewHolder(@NonNull View view) {
            super(view);
            // The loading layout is only bound through ViewHelper, and onBindViewHolder does
            // nothing further to loading rows.
            ViewHelper.bind(view);
        }
    }

    public interface CourseClickListener extends CourseCallback {

        void onPrimaryClick(CourseModel course);
        void onSecondaryClick(CourseModel course);
        void onWatchClick(CourseModel course);
        void onShareClick(CourseModel course);
    }

    public CourseAdapter2(CourseClickListener listener, boolean showActionButton) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.showActionButton = showActionButton;
        // This field is always false, since it is set only here, so the detail button is visible
        // for every free course.
        this.hideSecondaryButton = false;
        this.courses = new ArrayList<>();

        this.settings = AppConfig.INSTANCE;
        this.showShareButton = AppConfig.isShareButtonEnabled();
        this.showWatchButton = AppConfig.isWatchButtonEnabled();
        this.buttonText = AppConfig.getButtonText();
    }

    public final void setData(List<? extends CourseModel> newCourses) {
        Intrinsics.checkNotNullParameter(newCourses, "data");
        // Copies the incoming list into a new mutable list, so addData can append even when the
        // caller passed an immutable list. Later changes to the caller's list do not appear here.
        this.courses = kotlin.collections.CollectionsKt.toMutableList(newCourses);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseHolder = (CourseViewHolder) holder;
            // Only non-null entries reach this branch. getItemViewType sends null positions to
            // CourseLoadingViewHolder, so a null here would fail checkNotNull.
            Object courseObject = this.courses.get(position);
            Intrinsics.checkNotNull(courseObject);
            CourseModel course = (CourseModel) courseObject;
            CourseCardBinding binding = courseHolder.binding;
            binding.titleText.setText(course.getCourseName());
            binding.titleText.setSelected(false);
            AppUtils.loadThumbnail(((CardView) binding.root).getContext(), (ImageView) binding.image, course.getCourseThumbnail());
            // priceLayout is hidden for every course, whichever branch follows.
            binding.priceLayout.setVisibility(View.GONE);

            // A course counts as free only when getIsPaid equals exactly "0". areEqual handles
            // null without throwing, so a null flag counts as paid and takes the else branch.
            boolean isFree = Intrinsics.areEqual(course.getIsPaid(), "0");
            if (isFree) {
                // In the free branch, the buy button depends
                // on showActionButton and the watch button on the config flag. viewCourseButton stays
                // hidden.
                binding.buyButton.setVisibility(this.showActionButton ? View.VISIBLE : View.GONE);
                binding.viewDemoButton.setVisibility(showWatchButton ? View.VISIBLE : View.GONE);
                binding.viewDetailButton.setVisibility(hideSecondaryButton ? View.GONE : View.VISIBLE);
                binding.viewCourseButton.setVisibility(View.GONE);
                // The free button also needs the price to be exactly "-10". For example, a course
                // with isPaid "0" and price "0" keeps freeButton hidden.
                if (Intrinsics.areEqual("-10", course.getPrice()) && Intrinsics.areEqual("0", course.getIsPaid())) {
                    binding.freeButton.setVisibility(View.VISIBLE);
                } else {
                    binding.freeButton.setVisibility(View.GONE);
                }
            } else {
                // Paid courses show only the view-course button. Every other button is hidden
                // explicitly, so a recycled card that last showed a free course does not keep its
                // old buttons.
                binding.buyButton.setVisibility(View.GONE);
                binding.viewDemoButton.setVisibility(View.GONE);
                binding.priceLayout.setVisibility(View.GONE);
                binding.viewDetailButton.setVisibility(View.GONE);
                binding.viewCourseButton.setVisibility(View.VISIBLE);
                binding.freeButton.setVisibility(View.GONE);
            }

            // The animated new-batch tag appears only when getGifdisplay is "1". Otherwise it is
            // INVISIBLE, which keeps its space in the layout rather than collapsing it.
            if (!AppUtils.isEmpty(course.getGifdisplay())) {
                if (course.getGifdisplay().equals("1")) {
                    // Glide loads the bundled drawable as an animated GIF into the tag image,
                    // using the card's context.
                    com.bumptech.glide.Glide.with(((CardView) binding.root).getContext())
                        .asGif()
                        .load(R.drawable.newbatch)
                        .into((ImageView) binding.newBatchTag);
                    binding.newBatchTag.setVisibility(View.VISIBLE);
                } else {
                    binding.newBatchTag.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.newBatchTag.setVisibility(View.INVISIBLE);
            }

            // Click listeners are rebuilt on every bind, so each one holds the course at this
            // position and not the course a recycled card showed before.
            binding.freeButton.setOnClickListener(new FreeCourseClickListener(binding, course, this, 18));
            // The installment button shows only when getShowEmiPay returns exactly 1. Any other
            // value, such as 0 or 2, hides it.
            binding.installmentButton.setVisibility(course.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
            ((Button) binding.installmentButton).setOnClickListener(new CourseBindingClickListener(binding, course));
            ((Button) binding.viewCourseButton).setOnClickListener(new CourseActionClickListener(this, course, 0));
            ((CardView) binding.root).getContext();
            // setEnabled(true) runs on every bind, so the buy button starts enabled whatever state
            // a recycled card left it in.
            binding.buyButton.setText(this.buttonText);
            binding.buyButton.setEnabled(true);
            binding.buyButton.setOnClickListener(new BuyCourseClickListener(course, binding, this, 17));
            ((Button) binding.viewDemoButton).setOnClickListener(new CourseActionClickListener(this, course, 1));
            ((Button) binding.viewDetailButton).setOnClickListener(new DemoPdfListener(this, course, 0));

            // Share visibility follows the flag read in the constructor, while the share click
            // listener is attached whether the layout is visible or not.
            if (this.showShareButton) {
                binding.shareLayout.setVisibility(View.VISIBLE);
            } else {
                binding.shareLayout.setVisibility(View.GONE);
            }
            binding.shareLayout.setOnClickListener(new CourseActionClickListener(this, course, 2));
            ((CardView) binding.root).setOnClickListener(new CourseBindingClickListener(course, binding));

            // AppUtils.setupPriceLabel fills the price label from the course, writing into the
            // lock view held by likeLayout.
            AppUtils.setupPriceLabel((TextView) ((ViewBindingHolder) binding.likeLayout).lock, course);
        } else if (holder instanceof CourseLoadingViewHolder) {
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 is a course card. Type 1, and any other value, falls through to a loading row, so
        // an unknown type still gets a holder.
        if (viewType == 0) {
            return new CourseViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.folder_course_item_layout, parent, false, "inflate(...)"));
        }
        if (viewType == 1) {
            return new CourseLoadingViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"));
        }
        return new CourseLoadingViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"));
    }

    public final void addData(List<? extends CourseModel> more) {
        Intrinsics.checkNotNullParameter(more, "data");
        // Appends to the list built by the constructor or by setData. A null entry in the appended
        // list becomes a loading row.
        this.courses.addAll(more);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.courses.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        List<CourseModel> list = this.courses;
        // A null entry marks a loading placeholder. For example, the list [course, null] gives
        // types 0 and 1.
        return list.get(position) == null ? 1 : 0;
    }
}
