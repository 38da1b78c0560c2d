/*
 * Shows one centred text page for each entry of the onboarding string array in a ViewPager, built
 * by an inline PagerAdapter. The Next and Skip buttons get click listeners that receive this
 * activity, and getNextPage gives them the index after the page on screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import app.binding.OnBoardingBinding;
import app.listeners.SearchClickListener;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;

/** Three onboarding pages; Next walks through them, Skip and the last Next open the opening screen. */
public class OnBoardingActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public OnBoardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and then set as content, so the binding's root
        // is the whole screen.
        binding = OnBoardingBinding.bind(getLayoutInflater().inflate(R.layout.activity_onboarding_pages, null));
        setContentView(binding.getRoot());
        String[] pages = getResources().getStringArray(R.array.onboarding_pages);
        // Each page's key object is its own TextView, so isViewFromObject can compare by identity
        // and destroyItem can remove that key directly.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the array length, so adding a string adds a page.
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(pages[position]);
                page.setTextSize(20);
                page.setGravity(android.view.Gravity.CENTER);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        findViewById(R.id.next).setOnClickListener(new ViewClickHandler(this, 1));
        findViewById(R.id.skip).setOnClickListener(new SearchClickListener(this, 21));
    }

    public int getNextPage() {
        // There is no clamping: with three pages, on the last one (index 2) this returns 3, which
        // equals getCount().
        return binding.viewPager.getCurrentItem() + 1;
    }
}
