package com.tornevo.core.fragment;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SensexSmoothScroller extends LinearSmoothScroller {
    public final float speedNumerator = 3500.0f;

    public SensexSmoothScroller(Activity activity) {
        super(activity);
    }

    // Milliseconds per pixel; a larger numerator gives a slower ticker scroll
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 480 dpi this is 3500 / 480, about 7.3 ms per pixel.
        return this.speedNumerator / displayMetrics.densityDpi;
    }
}
