package anim;

import android.graphics.drawable.Animatable;

/** A drawable that plays frames. */
public interface AnimatedDrawable extends Animatable {
}
