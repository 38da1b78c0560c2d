/*
 * Shows each course's thumbnail as a full-width picture in an inline adapter over a list of image
 * URLs. The shared courses LiveData rebuilds that list, and the loader fills each bound ImageView
 * from its URL. A feed request for the stored selection starts the load.
 */
package fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.ScreenFragment;

/** The feed as pictures: each course's thumbnail, loaded through the MultiCallback image loader. */
public class ImageFeedFragment extends ScreenFragment {
    public static int CLASS_INIT;
    /**
     * Built once per fragment instance and reused for every bound row.
     */
    public final MultiCallback imageLoader = new MultiCallback(this, 20);
    /**
     * One URL per course, in course order, so a row's position is also its index here.
     */
    public final List<String> images = new ArrayList<>();

    @Override
    protected int titleRes() {
        return R.string.fr_feed_images;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Adjusting bounds together with WRAP_CONTENT height lets each picture keep its
                // own aspect ratio across the full width.
                image.setAdjustViewBounds(true);
                image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The recycled view and the URL at this position go to the loader's d method.
                imageLoader.d((ImageView) holder.itemView, images.get(position));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        };
        recyclerView.setAdapter(adapter);
        courseViewModel.courses.observe(getViewLifecycleOwner(), list -> {
            // Clearing first keeps a repeat emission from appending the same thumbnails twice.
            images.clear();
            for (CourseModel course : list) {
                images.add(course.getCourseThumbnail());
            }
            adapter.notifyDataSetChanged();
            showEmpty(images.isEmpty());
        });
        // "-1" is sent when no SELECTED_ID is stored. On an error message only the empty state is
        // updated, so thumbnails already loaded stay on screen.
        courseViewModel.getFeed(prefs.getString("SELECTED_ID", "-1"), this, false, 0, message -> showEmpty(images.isEmpty()));
    }
}
