/*
 * Stores a RatingBar value for one of three callers, chosen by kind. Kinds 0 and 1 write to an
 * activity's selectedRating field. Any other kind writes into an IntRef held by a Kotlin closure.
 * fromUser is not checked, so changes made in code are stored as well.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener2 implements android.widget.RatingBar.OnRatingBarChangeListener {

    public final Object target;
    public final int kind;

    public RatingChangeListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
        switch (kind) {
            case 0: { // PlayerRecordYoutube2Activity
                com.tornevo.core.activity.PlayerRecordYoutube2Activity activity =
                        (com.tornevo.core.activity.PlayerRecordYoutube2Activity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The rating is truncated to an int, so 3.5 stars is stored as 3.
                activity.selectedRating = (int) rating;
                break;
            }
            case 1: { // StreamingActivity
                com.tornevo.core.activity.StreamingActivity activity =
                        (com.tornevo.core.activity.StreamingActivity) target;
                activity.selectedRating = (int) rating;
                break;
            }
            default: { // VideoDoubtPlayerActivity
                // The IntRef lets a local variable captured by a lambda be updated from this
                // listener.
                kotlin.jvm.internal.Ref.IntRef userRating = (kotlin.jvm.internal.Ref.IntRef) target;
                Intrinsics.checkNotNullParameter(userRating, "$userRating");
                userRating.element = (int) rating;
                break;
            }
        }
    }

}
