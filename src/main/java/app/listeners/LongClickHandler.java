/*
 * Long-click listener handed out through eleven shared preset instances, ZERO to TEN, one for each
 * kind, so callers reuse them rather than constructing new ones. No branch changes state or
 * touches the clicked view. Kinds 1 to 7 leave the switch and reach the common return, while kind
 * 0, kinds 8 and 9, and anything from 10 up return inside their own case.
 */
package app.listeners;

import android.view.View;
import com.tornevo.core.activity.TestActivity;

import fragments.QuizFragment;
import app.course.ui.TestQuestionFragment;

public final class LongClickHandler implements View.OnLongClickListener {
    public final static LongClickHandler ZERO = new LongClickHandler(0);
    public final static LongClickHandler ONE = new LongClickHandler(1);
    public final static LongClickHandler TWO = new LongClickHandler(2);
    public final static LongClickHandler THREE = new LongClickHandler(3);
    public final static LongClickHandler FOUR = new LongClickHandler(4);
    public final static LongClickHandler FIVE = new LongClickHandler(5);
    public final static LongClickHandler SIX = new LongClickHandler(6);
    public final static LongClickHandler SEVEN = new LongClickHandler(7);
    public final static LongClickHandler EIGHT = new LongClickHandler(8);
    public final static LongClickHandler NINE = new LongClickHandler(9);
    public final static LongClickHandler TEN = new LongClickHandler(10);

    /**
     * Kinds 8, 9 and any value from 10 upward take branches with identical bodies, so TEN behaves
     * exactly like EIGHT and NINE.
     */
    public final int kind;

    public LongClickHandler(int kind) {
        this.kind = kind;
    }

    // Every variant consumes the long click
    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                int init = TestActivity.CLASS_INIT;
                return true;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            case 7: {
                int init = QuizFragment.CLASS_INIT;
                break;
            }
            case 8: {
                int init = TestQuestionFragment.CLASS_INIT;
                return true;
            }
            case 9: {
                int init = TestQuestionFragment.CLASS_INIT;
                return true;
            }
            default: {
                int init = TestQuestionFragment.CLASS_INIT;
                return true;
            }
        }
        return true;
    }
}
