package com.tornevo.core.activity;

/** Hands the slider course screen to the "buy now" click (SearchClickListener 25). */
public class SliderCourseListener {
    public final SliderCourseActivity activity;

    public SliderCourseListener(SliderCourseActivity activity) {
        this.activity = activity;
    }
}
