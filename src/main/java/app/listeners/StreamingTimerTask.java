/*
 * Repositions and re-fades the streaming watermark label each time the timer fires. run posts its
 * work to the label, so the view changes happen on the UI thread. There it restarts an endless
 * fade animation and moves the label to a layout rule picked at random from the activity's
 * positionProperties. The activity's binding, positionProperties and random must all be
 * initialized before the task runs.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.StreamingBinding;
import app.views.WatermarkLayout;
import com.tornevo.core.activity.NewStreamingActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.TimerTask;

public final class StreamingTimerTask extends TimerTask {
    public final NewStreamingActivity activity;

    public StreamingTimerTask(NewStreamingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewStreamingActivity streamingActivity = activity;
        StreamingBinding binding = streamingActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((WatermarkLayout) binding.watermark).label).post(new TimerTask() {
            @Override
            public final void run() {
                // Fades from invisible to opaque over 5000 ms, then back, repeating forever.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(5000);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(Animation.INFINITE);

                StreamingBinding binding2 = streamingActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((WatermarkLayout) binding2.watermark).label).clearAnimation();
                StreamingBinding binding3 = streamingActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((WatermarkLayout) binding3.watermark).label).startAnimation(alphaAnimation);

                                Objects.requireNonNull(streamingActivity);
                // -2 is WRAP_CONTENT. Fresh params drop earlier rules, so only the newly chosen
                // rule applies.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                ArrayList arrayList = streamingActivity.positionProperties;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("positionProperties");
                    throw null;
                }
                // An empty positionProperties list makes nextInt(0) throw
                // IllegalArgumentException.
                Random random = streamingActivity.random;
                if (random == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("random");
                    throw null;
                }
                // Moves the watermark to a randomly chosen layout rule
                layoutParams.addRule(((Number) arrayList.get(random.nextInt(arrayList.size()))).intValue());
                StreamingBinding binding4 = streamingActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((WatermarkLayout) binding4.watermark).label).setLayoutParams(layoutParams);
            }
        });
    }
}
