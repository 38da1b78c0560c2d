/*
 * Reads the chosen stars and refuses zero. For kind 3 it sends the teacher rating, then closes the
 * dialog and thanks the user.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import kotlin.jvm.internal.Ref;

/** Submit of a rating dialog: asks for stars first, then thanks and closes. 11: a doubt's video; 3: the teacher of a class, sent to the server. */
public final class RatingSubmitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Ref.IntRef rating;
    public final Dialog dialog;
    public final int kind;

    public RatingSubmitClickListener(Activity activity, Ref.IntRef rating, Dialog dialog, int kind) {
        this.activity = activity;
        this.rating = rating;
        this.dialog = dialog;
        this.kind = kind;
    }

    public RatingSubmitClickListener(PlayerRecordYoutube2Activity activity, int kind) {
        // Takes the activity's ratingDialog at construction, so that dialog must exist before this
        // listener is made. Kind 3 needs no rating holder because it reads selectedRating.
        this(activity, null, activity.ratingDialog, kind);
    }

    @Override
    public void onClick(View view) {
        int stars = kind == 3 ? ((PlayerRecordYoutube2Activity) activity).selectedRating : rating.element;
        // Zero or fewer stars only shows a toast and keeps the dialog open.
        if (stars <= 0) {
            Toast.makeText(activity, R.string.rating_required, Toast.LENGTH_SHORT).show();
            return;
        }
        if (kind == 3) {
            PlayerRecordYoutube2Activity player = (PlayerRecordYoutube2Activity) activity;
            player.videoRecordViewModel.rateTeacher(player, player.allRecordModel.getCourseId(), player.allRecordModel.getId(),
                    String.valueOf(player.allRecordModel.getYtFlag()), stars, "");
        }
        // Once stars are given, the dialog closes and the thanks show for every kind.
        dialog.dismiss();
        Toast.makeText(activity, R.string.rating_thanks, Toast.LENGTH_SHORT).show();
    }
}
