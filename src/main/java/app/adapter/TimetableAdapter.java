/*
 * Lists timetable videos in a RecyclerView with two kinds of row. An item is a live row when
 * getLiveStatus is "1", ignoring case, and an upcoming row otherwise. Both kinds load a thumbnail,
 * fall back to the file link when the thumbnail is empty, choose a scale type from a tablet check,
 * and alternate white and grey backgrounds by position. Live rows also show PDF buttons depending
 * on which of the two PDF links are present. Clicks go to listener classes that receive the
 * holder, and through it this adapter, along with the video.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveRowBinding;
import app.binding.VideoDownloadBinding;
import app.callbacks.AdapterCallback;
import app.callbacks.TimetableHelper;
import app.callbacks.TimetableListener;
import app.callbacks.WrappedClickListener;
import app.utils.AppUtils;
import com.tornevo.core.model.LiveVideoModel;
import com.rv.manushi.study.R;

import java.util.List;

public final class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the resources for strings and colors, and is the input to the tablet check.
     */
    public final Activity activity;

    public final TimetableHelper helper;
    public final TimetableListener listener;
    public final TimetableCallback callback;

    public final class LiveViewHolder extends RecyclerView.ViewHolder {
        public final LiveRowBinding binding;
        /**
         * Keeps the enclosing adapter so that click listeners given this holder can reach the
         * adapter's fields.
         */
        public final TimetableAdapter adapter = TimetableAdapter.this;

        public LiveViewHolder(View view) {
            super(view);
            // id always holds the id being looked up, so the exception at the end names the first
            // view that was not found.
            int id = R.id.data_layout;
            LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (dataLayout != null) {
                id = com.razorpay.R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = R.id.lock;
                    ImageView lock = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (lock != null) {
                        id = R.id.mainlayout;
                        LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (mainLayout != null) {
                            id = com.razorpay.R.id.time;
                            TextView time = (TextView) ViewBindings.findChildViewById(view, id);
                            if (time != null) {
                                id = R.id.viewpdfbutton;
                                TextView pdfButton = (TextView) ViewBindings.findChildViewById(view, id);
                                if (pdfButton != null) {
                                    id = R.id.viewpdfbutton2;
                                    TextView pdfButton2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (pdfButton2 != null) {
                                        id = R.id.youtubeliveTitle;
                                        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (title != null) {
                                            id = R.id.youtubevideobutton;
                                            LinearLayout videoButton = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (videoButton != null) {
                                                // Reached only after all nine lookups have
                                                // succeeded. The root itself must be a LinearLayout.
                                                this.binding = new LiveRowBinding((LinearLayout) view, icon, lock, mainLayout, pdfButton, pdfButton2, title, videoButton);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the failing id into a readable name for the error message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    /**
     * TimetableCallback declares no methods of its own and only extends AdapterCallback.
     */
    public interface TimetableCallback extends AdapterCallback {
    }

    public final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final VideoDownloadBinding binding;

        public UpcomingViewHolder(View view) {
            super(view);
            int id = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                // The root is cast to LinearLayout and passed as both the first and the third
                // binding argument.
                LinearLayout root = (LinearLayout) view;
                id = R.id.upcomingtext;
                TextView liveTimeText = (TextView) ViewBindings.findChildViewById(view, id);
                if (liveTimeText != null) {
                    id = R.id.viewpdfbutton;
                    TextView pdfButton = (TextView) ViewBindings.findChildViewById(view, id);
                    if (pdfButton != null) {
                        id = R.id.youtubelive_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            id = R.id.youtubevideobutton;
                            LinearLayout videoButton = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (videoButton != null) {
                                // Reached only after all five child lookups have succeeded.
                                this.binding = new VideoDownloadBinding(root, icon, root, liveTimeText, pdfButton, title, videoButton);
                                return;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    /**
     * Entries must be non-null, because getItemViewType calls getLiveStatus on each one.
     */
    public final List<LiveVideoModel> videos;

    /**
     * The video list is stored as passed, without copying, so changes the caller makes show up
     * once the adapter is notified.
     */
    public TimetableAdapter(Activity activity, TimetableHelper helper, List<LiveVideoModel> videos, TimetableCallback callback, TimetableListener listener) {
        this.activity = activity;
        this.videos = videos;
        this.listener = listener;
        this.helper = helper;
        this.callback = callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Picks the branch from getItemViewType, not from the holder's class. The casts below
        // succeed because onCreateViewHolder built the holder from this same type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            UpcomingViewHolder upcomingHolder = (UpcomingViewHolder) viewHolder;
            TimetableAdapter timetableAdapter = TimetableAdapter.this;
            // timetableAdapter is the same object as this, so the upcoming branch reads activity
            // through it.
            LiveVideoModel video = this.videos.get(position);
            ((TextView) upcomingHolder.binding.title).setText(video.getTitle());
            // Tablets use CENTER_INSIDE to keep the whole image visible, while other devices
            // stretch it to fill the view with FIT_XY.
            if (AppUtils.isTablet(timetableAdapter.activity)) {
                ((ImageView) upcomingHolder.binding.icon).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                ((ImageView) upcomingHolder.binding.icon).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // When the thumbnail is empty, the image is loaded from the video's file link instead.
            if (!AppUtils.isEmpty(video.getThumbnail())) {
                AppUtils.loadThumbnail(upcomingHolder.binding.getRoot().getContext(), (ImageView) upcomingHolder.binding.icon, video.getThumbnail());
            } else {
                AppUtils.loadImage(upcomingHolder.binding.getRoot().getContext(), (ImageView) upcomingHolder.binding.icon, video.getFileLink());
            }
            ((TextView) upcomingHolder.binding.liveTimeText).setText(timetableAdapter.activity.getResources().getString(R.string.live_at) + " " + video.getDateAndTime());
            ((LinearLayout) upcomingHolder.binding.videoButton).setOnClickListener(new BindingClickListener(upcomingHolder, 11));
            // Even positions are white and odd ones grey, so positions 0, 1, 2 give white, grey,
            // white. Both branches set a color, so recycled rows never keep an old shade.
            if (position % 2 == 0) {
                ((LinearLayout) upcomingHolder.binding.rowLayout).setBackgroundColor(timetableAdapter.activity.getResources().getColor(R.color.white));
                return;
            } else {
                ((LinearLayout) upcomingHolder.binding.rowLayout).setBackgroundColor(timetableAdapter.activity.getResources().getColor(R.color.background_list_grey));
                return;
            }
        }
        if (itemViewType != 1) {
            return;
        }
        LiveViewHolder liveHolder = (LiveViewHolder) viewHolder;
        LiveVideoModel video = this.videos.get(position);
        // Live rows follow the same title, scale-type and image rules as upcoming rows.
        liveHolder.binding.title.setText(video.getTitle());
        liveHolder.binding.title.setSelected(true);
        if (AppUtils.isTablet(this.activity)) {
            liveHolder.binding.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            liveHolder.binding.icon.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (!AppUtils.isEmpty(video.getThumbnail())) {
            AppUtils.loadThumbnail(liveHolder.binding.getRoot().getContext(), liveHolder.binding.icon, video.getThumbnail());
        } else {
            AppUtils.loadImage(liveHolder.binding.getRoot().getContext(), liveHolder.binding.icon, video.getFileLink());
        }
        // Both listeners are wrapped in WrappedClickListener and rebuilt on every bind, so they
        // hold this row's holder and video.
        liveHolder.binding.videoButton.setOnClickListener(new WrappedClickListener(new LiveClickListener(liveHolder, video, 2)));
        // The whole main layout is clickable as well, through its own listener built from the
        // holder.
        liveHolder.binding.mainLayout.setOnClickListener(new WrappedClickListener(new androidx.activity.LiveRowClickListener(liveHolder, 2)));
        // The four branches cover every combination of the two PDF links being empty or not. Each
        // branch sets the visibility of both buttons, so a recycled row never shows a stale
        // button.
        if (AppUtils.isEmpty(video.getPdfLink()) && AppUtils.isEmpty(video.getPdfLink2())) {
            liveHolder.binding.pdfButton.setVisibility(View.GONE);
            liveHolder.binding.pdfButton2.setVisibility(View.GONE);
        } else if (AppUtils.isEmpty(video.getPdfLink()) && !AppUtils.isEmpty(video.getPdfLink2())) {
            liveHolder.binding.pdfButton.setVisibility(View.VISIBLE);
            liveHolder.binding.pdfButton2.setVisibility(View.GONE);
            liveHolder.binding.pdfButton.setOnClickListener(new PdfLinkClickListener(liveHolder, video, 0));
        } else if (!AppUtils.isEmpty(video.getPdfLink()) && AppUtils.isEmpty(video.getPdfLink2())) {
            liveHolder.binding.pdfButton.setVisibility(View.VISIBLE);
            liveHolder.binding.pdfButton2.setVisibility(View.GONE);
            liveHolder.binding.pdfButton.setOnClickListener(new SecondPdfLinkClickListener(liveHolder, video, 0));
        } else if (!AppUtils.isEmpty(video.getPdfLink()) && !AppUtils.isEmpty(video.getPdfLink2())) {
            liveHolder.binding.pdfButton.setVisibility(View.VISIBLE);
            liveHolder.binding.pdfButton2.setVisibility(View.VISIBLE);
            // With both links present, each button gets its own listener and both pass mode 1,
            // while the single-link branches pass 0.
            liveHolder.binding.pdfButton.setOnClickListener(new PdfLinkClickListener(liveHolder, video, 1));
            liveHolder.binding.pdfButton2.setOnClickListener(new SecondPdfLinkClickListener(liveHolder, video, 1));
        }
        // Uses the same even/odd shading as upcoming rows, applied to mainLayout.
        if (position % 2 == 0) {
            liveHolder.binding.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        } else {
            liveHolder.binding.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.background_list_grey));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the upcoming layout, and any other type, which here can only be 1,
        // inflates the live layout.
        if (viewType == 0) {
            return new UpcomingViewHolder(android.support.v4.media.LayoutHelpers.inflate(viewGroup, R.layout.upcomingrow_timetable, viewGroup, false));
        }
        return new LiveViewHolder(android.support.v4.media.LayoutHelpers.inflate(viewGroup, R.layout.timetableliverow, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.videos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // equalsIgnoreCase returns false for null, so a null status counts as upcoming. "1" gives
        // a live row, while "0", "2" or an empty string give an upcoming row.
        return "1".equalsIgnoreCase(this.videos.get(position).getLiveStatus()) ? 1 : 0;
    }
}
