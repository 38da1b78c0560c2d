/*
 * Shows the image named by the "image" extra full screen in an ImageView built in code. Glide
 * loads the image, and it is scaled to fit and centred; tapping it closes the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.listeners.HostActivity;
import com.bumptech.glide.Glide;

/** Shows one image (extra "image") full screen. */
public class FullImageViewActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(image);
    }
}
