/*
 * Runs a live class: the class's file link loads in a WebView, and the chat and poll views go to
 * listener kinds. A database listener on live_question/<courseID> keeps the four option buttons
 * labelled. pollQuestionId and pollOptions are shared between that listener and selectOption, so
 * no answer is sent until a question has arrived. Comments are written under live_chat/<courseID>,
 * and the answerResult messages from LiveUpcomingViewModel appear as toasts.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import a4.UserSessionManager;
import app.binding.LiveChatBinding;
import app.binding.TestSubmitBinding;
import app.binding.TimerActivityBinding;
import app.binding.VideoDownloadBinding;
import app.listeners.DialogClickListener;
import app.listeners.WebViewClickHandler;
import app.listeners.WebViewPlayerClickListener3;
import app.listeners.WebViewPlayerDialogListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import java.util.ArrayList;
import java.util.List;
import ui.RatingDialogBinding;

/** A live class ("model") in a WebView with its chat panels, comment dialog, poll options and rating. */
public class WebViewPlayerActivityLiveNew extends AppCompatActivity {
    public static int CLASS_INIT;
    public static int DEFAULT_STATE;
    public static int stableMarker;
    public Context context;
    public Binding binding;
    public LiveVideoModel course;
    public Dialog commentDialog;
    public LiveChatBinding commentDialogBinding;
    public RatingDialogBinding ratingBinding;
    public boolean commentBoxHidden;
    /**
     * Null until the first poll snapshot arrives; selectOption sends nothing while it is null.
     */
    public String pollQuestionId;
    /**
     * Refilled from every snapshot; index 0 lines up with option_a.
     */
    private final List<String> pollOptions = new ArrayList<>();
    private UserSessionManager session;
    private FirebaseViewModel firebaseViewModel;
    private LiveUpcomingViewModel liveViewModel;

    /** The live player's panels. */
    public static final class Binding {
        public final WebView webView;
        /**
         * Four different binding types are stored as Object, and each use casts back to the
         * matching type.
         */
        public final Object chatPanel, liveChat, landscapeChat, chatHiddenBar;

        Binding(AppCompatActivity activity) {
            webView = activity.findViewById(R.id.web_view);
            chatPanel = VideoDownloadBinding.bind(activity.findViewById(R.id.chat_panel));
            liveChat = LiveChatBinding.bind(activity.findViewById(R.id.live_chat));
            landscapeChat = TimerActivityBinding.bind(activity.findViewById(R.id.landscape_chat));
            chatHiddenBar = TestSubmitBinding.bind(activity.findViewById(R.id.chat_hidden_bar));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_player_live);
        context = this;
        binding = new Binding(this);
        session = new UserSessionManager(this);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        liveViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        // The intent must carry a LiveVideoModel under "model", because the title, link and course
        // id all come from it.
        course = (LiveVideoModel) getIntent().getSerializableExtra("model");
        setTitle(course.getTitle());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        // When the device reports no WebView provider package, the class page is not loaded and an
        // install prompt is shown instead.
        if (WebView.getCurrentWebViewPackage() == null) {
            new androidx.appcompat.app.AlertDialog.Builder(this).setMessage(R.string.install_chrome)
                    .setPositiveButton(R.string.install, new DialogClickListener(this, "com.android.chrome", 1)).show();
        } else {
            binding.webView.loadUrl(course.getFileLink());
        }
        VideoDownloadBinding chatPanel = (VideoDownloadBinding) binding.chatPanel;
        LiveChatBinding liveChat = (LiveChatBinding) binding.liveChat;
        chatPanel.chatToggleIcon.setOnClickListener(new WebViewPlayerClickListener3(this, 0));
        chatPanel.sendButton.setOnClickListener(new WebViewPlayerClickListener3(this, 1));
        liveChat.toggleChatText.setOnClickListener(new WebViewPlayerClickListener3(this, 3));
        liveChat.commentInput.setOnClickListener(new WebViewPlayerDialogListener(this, 0));
        liveChat.sendButton.setOnClickListener(new WebViewPlayerDialogListener(this, 2));
        ((TimerActivityBinding) binding.landscapeChat).sendButton.setOnClickListener(new WebViewPlayerDialogListener(this, 3));
        ((TestSubmitBinding) binding.chatHiddenBar).container.setOnClickListener(new WebViewPlayerDialogListener(this, 5));
        findViewById(R.id.primary_button).setOnClickListener(new WebViewPlayerClickListener3(this, 2));
        findViewById(R.id.secondary_button).setOnClickListener(new WebViewPlayerDialogListener(this, 4));
        findViewById(R.id.rate_button).setOnClickListener(new WebViewPlayerDialogListener(this, 1));
        findViewById(R.id.buy_course).setOnClickListener(new WebViewPlayerClickListener3(this, 4));
        findViewById(R.id.buy_course_landscape).setOnClickListener(new WebViewPlayerDialogListener(this, 6));
        // The array order fixes each button's index, from 0 for option_a to 3 for option_d, and
        // each handler gets that index with kind 0.
        int[] options = {R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d};
        for (int i = 0; i < options.length; i++) {
            findViewById(options[i]).setOnClickListener(new WebViewClickHandler(this, i, 0));
        }
        // A poll question of the class names its options on the option buttons; the answer is scored by the server.
        FirebaseDatabase.getInstance().getReference("live_question").child(String.valueOf(course.getCourseID()))
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // A snapshot without an id sets pollQuestionId back to null, which blocks
                        // answers again.
                        pollQuestionId = snapshot.child("id").getValue(String.class);
                        pollOptions.clear();
                        // Only a list value is read; any other shape, or no options at all, leaves
                        // pollOptions empty.
                        Object given = snapshot.child("options").getValue();
                        for (Object option : given instanceof List ? (List<?>) given : new ArrayList<>()) {
                            pollOptions.add(String.valueOf(option));
                        }
                        // At most four labels are set. With three options, option_d keeps its
                        // earlier text.
                        for (int i = 0; i < options.length && i < pollOptions.size(); i++) {
                            ((TextView) findViewById(options[i])).setText(pollOptions.get(i));
                        }
                    }

                    // Cancellation is ignored, so the last received question and options stay in
                    // place.
                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // Observed with the activity as owner, so messages are shown only while the screen is
        // started.
        liveViewModel.answerResult.observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        // The comment dialog is built once and reused.
        commentDialog = new Dialog(this);
        commentDialogBinding = LiveChatBinding.inflate(getLayoutInflater());
        commentDialog.setContentView(commentDialogBinding.getRoot());
    }

    public void sendComment(String comment) {
        // ServerValue.TIMESTAMP is a placeholder that the database replaces with its own time on
        // write, and the trailing list starts empty.
        firebaseViewModel.sendRecordedComment(new RecordedCommentModel(session.getUserId(), session.getUserName(), comment,
                ServerValue.TIMESTAMP, new ArrayList<>()), "live_chat/" + course.getCourseID());
    }

    public void selectOption(int position) {
        // Taps are ignored until a question id is known, or when the button has no option: with
        // two options, a tap at position 2 sends nothing. The option's text, not its index, is
        // what gets submitted.
        if (pollQuestionId != null && position < pollOptions.size()) {
            liveViewModel.submitAnswer(pollOptions.get(position), String.valueOf(course.getCourseID()), pollQuestionId);
        }
    }

    /** Switches between portrait and landscape playback. */
    public void onPrimaryButtonClick() {
        // Only SENSOR_LANDSCAPE counts as landscape, and the initial unspecified orientation does
        // not. So the first tap turns the screen to landscape and shows the landscape chat.
        boolean landscape = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        ((TimerActivityBinding) binding.landscapeChat).getRoot().setVisibility(landscape ? View.GONE : View.VISIBLE);
    }

    /** Hides the chat behind its bar. */
    public void onSecondaryButtonClick() {
        ((LiveChatBinding) binding.liveChat).chatLayout.setVisibility(View.GONE);
        ((TestSubmitBinding) binding.chatHiddenBar).container.setVisibility(View.VISIBLE);
    }
}
