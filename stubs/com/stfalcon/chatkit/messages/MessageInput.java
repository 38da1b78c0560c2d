// Stand-in for the chatkit library: a text field with attach and send buttons; listeners under the names the callers use.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {
    public interface c_2 {
        boolean X1();
    }

    public interface b_2 {
        void v1();
    }

    public interface d_2 {
        void P0();

        void V2();
    }

    private final EditText input;
    private c_2 inputListener;
    private b_2 attachmentsListener;
    private d_2 typingListener;
    private boolean typing;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button attach = new Button(context);
        attach.setText("+");
        attach.setOnClickListener(v -> {
            if (attachmentsListener != null) attachmentsListener.v1();
        });
        addView(attach);
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText(">");
        // The send button stays enabled while the field is empty, so the listener must decide
        // whether to accept the text. Chatkit instead disables the button until there is input.
        send.setOnClickListener(v -> {
            if (inputListener != null && inputListener.X1()) input.setText("");
        });
        addView(send);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // A stop is reported only when the field is emptied, whereas chatkit reports it after
            // a pause in typing.
            @Override
            public void afterTextChanged(Editable s) {
                boolean now = s.length() > 0;
                if (typingListener != null && now != typing) {
                    if (now) typingListener.P0(); else typingListener.V2();
                }
                typing = now;
            }
        });
    }

    public EditText getInputEditText() {
        return input;
    }

    public void setInputListener(c_2 listener) {
        inputListener = listener;
    }

    public void setAttachmentsListener(b_2 listener) {
        attachmentsListener = listener;
    }

    public void setTypingListener(d_2 listener) {
        typingListener = listener;
    }
}
