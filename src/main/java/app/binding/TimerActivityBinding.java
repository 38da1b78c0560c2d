/*
 * Holds the views of a timer screen in one of two layouts of slots, picked by the shape code of
 * the private constructor. Shape 0 is built by bind from ids looked up under an inflated view, and
 * it fills progressBar, timerText, commentInput and sendButton. Shape 1 is built by the public
 * constructor from views the caller already holds, and it fills defaultIcon, roomImage, roomName
 * and roomTime. The fields of the other shape stay null, so callers must know which path built the
 * object. Every inflate method ends in bind, so each of them yields shape 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.rv.manushi.study.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binds R.layout.timer_layout, R.layout.landscape_chat_layout; callers also fill it by hand. */
public final class TimerActivityBinding {
    public final View root;
    public final EditText commentInput;
    public final LinearLayout defaultIcon;
    public final CircularProgressBar progressBar;
    public final CircleImageView roomImage;
    public final TextView roomName;
    public final TextView roomTime;
    public final ImageButton sendButton;
    public final TextView timerText;

    public TimerActivityBinding(CardView root, LinearLayout defaultIcon, CircleImageView roomImage, TextView roomName, TextView roomTime) {
        // Shape 1 puts root, defaultIcon, roomImage, roomName and roomTime at indexes 0 to 4,
        // which the private constructor reads back by position.
        this(1, root, defaultIcon, roomImage, roomName, roomTime);
    }

    /**
     * Index 0 is always the root, and each later index means a different view per shape: for
     * example, v[1] is the progress bar in shape 0 and the default icon in shape 1. A view of the
     * wrong type at an index throws ClassCastException.
     */
    private TimerActivityBinding(int shape, Object... v) {
        this.root = (View) v[0];
        this.commentInput = shape == 0 ? (EditText) v[3] : null;
        this.defaultIcon = shape == 1 ? (LinearLayout) v[1] : null;
        this.progressBar = shape == 0 ? (CircularProgressBar) v[1] : null;
        this.roomImage = shape == 1 ? (CircleImageView) v[2] : null;
        this.roomName = shape == 1 ? (TextView) v[3] : null;
        this.roomTime = shape == 1 ? (TextView) v[4] : null;
        this.sendButton = shape == 0 ? (ImageButton) v[4] : null;
        this.timerText = shape == 0 ? (TextView) v[2] : null;
    }

    public static TimerActivityBinding inflateLandscapeChat(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.landscape_chat_layout, null, false));
    }

    public static TimerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The view is inflated with attachToRoot false and added to the parent by hand afterwards,
        // so when attach is true the parent must not be null.
        View view = inflater.inflate(R.layout.timer_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TimerActivityBinding bind(View v) {
        return new TimerActivityBinding(0, v,
                BindingViews.opt(v, R.id.progress_bar),
                BindingViews.opt(v, R.id.timer_text),
                BindingViews.opt(v, R.id.comment_input),
                BindingViews.opt(v, R.id.send_button));
    }

    public View getRoot() {
        return root;
    }
}
