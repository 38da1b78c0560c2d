/*
 * Runs the chat screen between the signed-in user and the admin side, covering typed text, picked
 * images and recorded voice notes. onCreateView must run first because it builds the binding that
 * onViewCreated then wires to the adapter, the input box and the recorder. Text goes through
 * sendMessage, which posts it and builds a display model from session data. A picked image Uri and
 * a finished recording both go to imageHelperViewModel.uploadByApi, and onVoiceRecorded later
 * takes a path and builds two models: one sent through the view model and one handed to the
 * adapter on the UI thread. recordFile is shared between the record callbacks and finishRecording.
 */
package app.course.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.tornevo.core.viewmodel.AdminUserChatViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.bumptech.glide.Glide;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordView;
import com.google.firebase.database.ServerValue;
import com.rv.manushi.study.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import app.binding.VideoDownloadBinding;
import app.billing.RecorderHelper;
import app.callbacks.VoiceRecordedListener;
import app.listeners.AdminChatVoiceListener;
import app.listeners.ChatListeners;
import app.logging.Logger2;
import app.repository.ChatRepository;
import app.utils.AppUtils;
import app.utils.DateFormatter;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the input box's submit, typing and attachment listener and as the voice-recorded
 * callback. P0 and V2 are left empty.
 */
public final class AdminUserChatFragment extends BaseFragment implements MessageInput.c_2, MessageInput.b_2, MessageInput.d_2, VoiceRecordedListener {

    public VideoDownloadBinding binding;
    public static int DEFAULT_STATE;
    public MessagesListAdapter<AUUIChatModel> messagesAdapter;
    public ImageHelperViewModel imageHelperViewModel;
    public ChatUser author;
    public RecorderHelper recorderHelper;
    /**
     * Set to a new file each time recording starts. finishRecording reads it to delete or upload
     * it, and it is never cleared.
     */
    public File recordFile;
    /**
     * Only read in onStop, where a player that is still playing is stopped and released.
     */
    public VoicePlayerView voicePlayerView;
    public AdminUserChatViewModel adminUserChatViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. Each required child is then looked up by hand instead of
        // through a generated inflate call.
        View view = inflater.inflate(R.layout.fragment_admin_user_chat_layout, null, false);
        // id always holds the view currently being looked up, so the exception names the first one
        // missing. For example, if record_view is absent, id is R.id.record_view when the lookup
        // chain falls through.
        int id = R.id.input;
        MessageInput input = ViewBindings.findChildViewById(view, R.id.input);
        if (input != null) {
            id = R.id.messagesList;
            MessagesList messagesList = ViewBindings.findChildViewById(view, R.id.messagesList);
            if (messagesList != null) {
                id = R.id.record_button;
                RecordButton recordButton = ViewBindings.findChildViewById(view, R.id.record_button);
                if (recordButton != null) {
                    id = R.id.record_layout;
                    RelativeLayout recordLayout = ViewBindings.findChildViewById(view, R.id.record_layout);
                    if (recordLayout != null) {
                        id = R.id.record_view;
                        RecordView recordView = ViewBindings.findChildViewById(view, R.id.record_view);
                        if (recordView != null) {
                            id = R.id.recording_gif;
                            GifImageView recordingGif = ViewBindings.findChildViewById(view, R.id.recording_gif);
                            if (recordingGif != null) {
                                // Built only when all six children were found, and the root is
                                // cast to RelativeLayout.
                                binding = new VideoDownloadBinding((RelativeLayout) view, input, messagesList,
                                        recordButton, recordLayout, recordView, recordingGif, 8);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to this fragment, so they live only as long as it does.
        adminUserChatViewModel = new ViewModelProvider(this).get(AdminUserChatViewModel.class);
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        // author is built once from the session and reused as the sender of every model this
        // fragment creates locally.
        this.author = new ChatUser(UserSession.getUserId(), UserSession.getName(), UserSession.getProfileImage());

        recorderHelper = new RecorderHelper(requireContext());

        MessageHolders holders = new MessageHolders();
        // The same listener instance is attached to both the incoming and the outgoing holder
        // configs below.
        AdminChatVoiceListener voiceListener = new AdminChatVoiceListener(this, 1);
        MessageHolders.g_2 incomingConfig = holders.c;
        incomingConfig.a = AdminChatIncomingMessageViewHolder.class;
        incomingConfig.b = R.layout.admin_chat_incoming_message_layout;
        incomingConfig.c = voiceListener;

        MessageHolders.g_2 outgoingConfig = holders.d;
        outgoingConfig.a = AdminChatOutgoingMessageViewHolder.class;
        outgoingConfig.b = R.layout.admin_chat_out_going_message_layout;
        outgoingConfig.c = voiceListener;

        // chatkit compares the user id passed here with each message author to decide which holder
        // a message uses.
        this.messagesAdapter = new MessagesListAdapter<>(UserSession.getUserId(), holders, new RecordPermissionRequester(this));
        this.messagesAdapter.w = ChatListeners.ADAPTER_LISTENER;
        binding.messagesList.setAdapter(this.messagesAdapter);

        adminUserChatViewModel.setReadStatus();

        // initializeUser gets true only when the count is exactly 0. A null count or a count of 5
        // both give false.
        ChatRepository.getInstance(activity)
        .getChatCount(UserSession.getUserId()).observe(getViewLifecycleOwner(), new LiveDataObserver((Function1<Long, Unit>) count -> {
            adminUserChatViewModel.initializeUser(count != null && count == 0L);
            return Unit.INSTANCE;
        }));

        adminUserChatViewModel.getPreviousChats().observe(getViewLifecycleOwner(), new LiveDataObserver(new PreviousChatsCallback(this)));

        // The three listener calls route submit to X1, attachment taps to v1, and typing events to
        // the empty P0 and V2.
        binding.messageInput.setInputListener(this);

        binding.messageInput.setTypingListener(this);

        binding.messageInput.setAttachmentsListener(this);

        binding.recordView.setRecordPermissionHandler(new RecordPermissionRequester(this));

        // Links the button to the record view, so press and slide gestures reach the
        // OnRecordListener below.
        binding.recordButton.setRecordView(binding.recordView);

        binding.recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                //Start Recording..
                binding.messageInput.setVisibility(View.INVISIBLE);
                binding.recordingGif.setVisibility(View.VISIBLE);
                binding.recordButton.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.active_audio_record_mic_bg));
                Glide.with(AdminUserChatFragment.this).load(R.drawable.ic_active_audio_record_mic).into(binding.recordButton);

                // The file is named by the current time in millis, for example 1234 gives
                // 1234.3gp, so each recording gets its own file in internal storage.
                recordFile = new File(requireContext().getFilesDir(), System.currentTimeMillis() + ".3gp");
                // Start recording..
                try {
                    // If starting fails, the error is logged and a toast is shown, but the
                    // recording UI set above stays in place until a cancel, finish or
                    // short-recording callback restores it.
                    recorderHelper.startRecording(Objects.requireNonNull(recordFile).getPath());
                } catch (Exception e) {
                    Logger2.logError(e);
                    Toast.makeText(requireContext(), "Error while recording", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {
                //Cancel Recording, the file is discarded..
                finishRecording(AdminUserChatFragment.this, true);
                binding.messageInput.setVisibility(View.VISIBLE);
                binding.recordingGif.setVisibility(View.GONE);
                binding.recordButton.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.default_audio_record_mic_bg));
                Glide.with(AdminUserChatFragment.this).load(R.drawable.ic_default_audio_record_mic).into(binding.recordButton);
            }

            @Override
            public void onFinish() {
                //Finish Recording, the file is uploaded..
                finishRecording(AdminUserChatFragment.this, false);

                binding.messageInput.setVisibility(View.VISIBLE);
                binding.recordingGif.setVisibility(View.GONE);
                binding.recordButton.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.default_audio_record_mic_bg));
                Glide.with(AdminUserChatFragment.this).load(R.drawable.ic_default_audio_record_mic).into(binding.recordButton);
            }

            @Override
            public void onLessThanSecond() {
                // The file is discarded..
                finishRecording(AdminUserChatFragment.this, true);
                binding.messageInput.setVisibility(View.VISIBLE);
                binding.recordingGif.setVisibility(View.GONE);
                binding.recordButton.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.default_audio_record_mic_bg));
                Glide.with(AdminUserChatFragment.this).load(R.drawable.ic_default_audio_record_mic).into(binding.recordButton);
            }
        });
    }

    /**
     * Always stops the recorder. With deleteFile true the file is removed, and with false it is
     * uploaded. When recordFile is null only the stop happens.
     */
    public static void finishRecording(AdminUserChatFragment fragment, boolean deleteFile) {
        fragment.recorderHelper.stopRecording();
        if (fragment.recordFile != null && deleteFile) {
            fragment.recordFile.delete();
        }

        if (fragment.recordFile != null && !deleteFile) {
            Logger2.log(fragment.recordFile.getPath());
            // A recording is uploaded with the .3gp extension and a null Uri. The image path calls
            // the same method with a Uri and a null file.
            fragment.imageHelperViewModel.uploadByApi(fragment, ".3gp", null, fragment.recordFile);
        }
    }

    @Override
    public void v1() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1000 is the one onActivityResult checks before sending the chosen image.
        startActivityForResult(Intent.createChooser(intent, "Select Image from here..."), 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no Uri sends nothing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // An empty text together with a non-null Uri sends sendMessage to the image upload
            // branch.
            sendMessage("", data.getData());
        }
    }

    @Override
    public boolean X1() {
        String text = kotlin.text.StringsKt.trim((CharSequence) binding.messageInput.getInputEditText().getText().toString()).toString();
        if (AppUtils.isEmpty(text)) {
            return false;
        }

        sendMessage(text, null);

        return true;
    }

    /**
     * With a null Uri the text is posted and a matching display model is built. With a Uri only
     * the image upload runs.
     */
    public void sendMessage(String text, Uri data) {
        if (data == null) {
            adminUserChatViewModel.postMessage(text);
            String id = UserSession.getUserId();
            String name = UserSession.getName();
            name = name.trim();
            // The blocked flag is stored as the string "1" or "0", not as a boolean.
            String blocked = adminUserChatViewModel.isUserBlocked() ? "1" : "0";
            long time = System.currentTimeMillis();
            ChatUser user = this.author;
            String email = UserSession.getEmail();
            String phone = UserSession.getPhone();
            // A text message has no attachment, so the last three attachment fields are null, ""
            // and "".
            AUUIChatModel model
                    = new AUUIChatModel(id, name, text, blocked, Long.valueOf(time), user, email, phone, "0", null, "", "");
            this.messagesAdapter.A(model);

        } else {
            imageHelperViewModel.uploadByApi(this, ".png", data, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the application instance instead of the fragment's activity to reach the
        // repository.
        ChatRepository.getInstance(Appx.instance).stopListening(UserSession.getUserId());
    }

    @Override
    public void P0() {

    }

    @Override
    public void V2() {

    }

    /**
     * A path containing ".3gp" (case-sensitive) counts as audio. For "f/1234.3gp" the last three
     * fields are "", "audio" and the path. For "f/a.png" they are the path, "" and "".
     */
    @Override
    public void onVoiceRecorded(String path) {
        boolean isAudio = kotlin.text.StringsKt.contains(path, ".3gp", false);
        String id = UserSession.getUserId();
        String name = UserSession.getName();
        name = kotlin.text.StringsKt.trim((CharSequence) name).toString();
        String blocked = adminUserChatViewModel.isUserBlocked() ? "1" : "0";
        String time = DateFormatter.formatTime(System.currentTimeMillis());
        // ServerValue.TIMESTAMP is the Firebase placeholder that the database replaces with its
        // own write time.
        Map<String, String> serverTime = ServerValue.TIMESTAMP;
        String email = UserSession.getEmail();
        String phone = UserSession.getPhone();

        // The stored model carries a formatted client time plus serverTime. The local echo below
        // uses raw millis instead.
        AdminUserChatModel adminUserChatModel = new AdminUserChatModel(id, name, "", blocked, time, serverTime,
                email, phone, "0", !isAudio ? path :"", isAudio ? "audio" : "", isAudio ? path : "");

        // The same session values are read again to build the display model, which takes raw
        // millis and the author object instead of the formatted time.
        id = UserSession.getUserId();
        name = UserSession.getName();
        name = kotlin.text.StringsKt.trim((CharSequence) name).toString();
        blocked = adminUserChatViewModel.isUserBlocked() ? "1" : "0";
        Long echoTime = System.currentTimeMillis();
        ChatUser chatUser = this.author;
        email = UserSession.getEmail();
        phone = UserSession.getPhone();
        AUUIChatModel auuiChatModel = new AUUIChatModel(id, name, "", blocked, echoTime, chatUser, email, phone,
                "0", !isAudio ? path :"", isAudio ? "audio" : "", isAudio ? path : "");

        // The stored model is sent before the display model is queued for the adapter.
        adminUserChatViewModel.sendMessage(adminUserChatModel);

        // Posted to the UI thread so the adapter is always touched on the main thread, whatever
        // thread this callback runs on.
        requireActivity().runOnUiThread(() -> messagesAdapter.A(auuiChatModel));
    }

    @Override
    public void onStop() {
        if (voicePlayerView != null) {
            MediaPlayer mediaPlayer = voicePlayerView.getMediaPlayer();
            // Only a player that is currently playing is stopped and released. A paused player is
            // left as it is.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        super.onStop();
    }

    /**
     * Wraps a Kotlin Function1 as a LiveData Observer, and each onChanged call forwards the value
     * to the function.
     */
    public static final class LiveDataObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        @Override
        public boolean equals(Object other) {
            // Two wrappers are equal when the other one is also an Observer and a FunctionAdapter
            // wrapping an equal function, and hashCode matches this by hashing the same function.
            return other instanceof Observer && other instanceof FunctionAdapter && Intrinsics.areEqual(function, ((FunctionAdapter)other).getFunctionDelegate());
        }

        @Override
        public int hashCode() {
            return function.hashCode();
        }

        @Override
        public Function<?> getFunctionDelegate() {
            return function;
        }

        @Override
        public void onChanged(Object value) {
            function.invoke(value);
        }

        public LiveDataObserver(Function1 function) {
            this.function = function;
        }
    }
}
