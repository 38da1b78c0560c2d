/*
 * Supplies a ViewPager with one image page per slider entry. Pages are built in instantiateItem
 * and removed in destroyItem, and the page view itself serves as the page key. Each image is
 * stretched to fill its page and loaded by Glide.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.tornevo.core.model.SliderModel;
import java.util.List;

/** Pages of the legacy card slider: one image each. */
public final class SliderPagerAdapter extends PagerAdapter {
    public final List<SliderModel> sliders;

    public SliderPagerAdapter(List<SliderModel> sliders) {
        this.sliders = sliders;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the whole match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(image).load(sliders.get(position).getImage()).into(image);
        // PagerAdapter requires instantiateItem to add the page to the container itself.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
