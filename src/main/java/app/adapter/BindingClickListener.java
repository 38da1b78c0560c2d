/*
 * Turns a tap into a performClick on another view, chosen by kind: for kinds 0 to 4, the lytParent
 * of one of four bindings; for kind 9, a store product row's buy button. Any other kind treats
 * target as an upcoming timetable row and shows its live time text in a short toast. target must
 * match its kind, or the cast throws ClassCastException.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;
import databinding.RelativeTileCardBinding;
import databinding.ThemeTwoLayoutBinding;
import databinding.TileCardBinding;

/** Forwards a tap on a row's image or card to the view that handles the row. */
public final class BindingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BindingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((View) ((databinding.ThemeFourLayoutBinding) target).lytParent).performClick();
                break;
            case 1:
            // Kinds 1 and 2 both take a TileCardBinding and act the same.
            case 2:
                ((TileCardBinding) target).lytParent.performClick();
                break;
            case 3:
                ((RelativeTileCardBinding) target).lytParent.performClick();
                break;
            case 4:
                ((ThemeTwoLayoutBinding) target).lytParent.performClick();
                break;
            case 9:
                ((StoreProductAdapter.ProductViewHolder) target).buyButton.performClick();
                break;
            default:
                TimetableAdapter.UpcomingViewHolder holder = (TimetableAdapter.UpcomingViewHolder) target;
                // The toast uses the tapped view's context, not one stored here.
                Toast.makeText(view.getContext(), holder.binding.liveTimeText.getText(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
