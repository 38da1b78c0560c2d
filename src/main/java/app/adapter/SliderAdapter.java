/*
 * Supplies the auto image slider with one full-size ImageView page per slider entry. The
 * constructor flag fixes how every page scales its image. Each image is loaded by Glide from the
 * entry's image value. The activity is only stored here.
 */
package app.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.tornevo.core.model.SliderModel;
import java.util.List;

/** Pages of the promo slider: one image each. */
public final class SliderAdapter extends SliderViewAdapter<SliderViewAdapter.ViewHolder> {
    public final Activity activity;
    public final List<SliderModel> sliders;
    /**
     * When true, the image keeps its aspect ratio and fits inside the page. When false, it is
     * stretched to fill the page.
     */
    public final boolean fitCenter;

    public SliderAdapter(Activity activity, List<SliderModel> sliders, boolean fitCenter) {
        this.activity = activity;
        this.sliders = sliders;
        this.fitCenter = fitCenter;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageView image = new ImageView(parent.getContext());
        // The page fills the slider in both directions.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because every holder is created around an ImageView in
        // onCreateViewHolder.
        Glide.with(holder.itemView).load(sliders.get(position).getImage()).into((ImageView) holder.itemView);
    }
}
