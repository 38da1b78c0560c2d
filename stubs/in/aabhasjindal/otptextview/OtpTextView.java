// Stand-in for the OtpTextView library: a row of one-digit inputs whose text is the OTP.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class OtpTextView extends LinearLayout {
    /**
     * The box count is fixed at four in this stub. The library sets the OTP length from its view
     * attributes.
     */
    private static final int LENGTH = 4;
    private final EditText[] boxes = new EditText[LENGTH];

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < LENGTH; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            final int next = i + 1;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    box.setTextColor(Color.BLACK);
                    if (s.length() == 1 && next < LENGTH) boxes[next].requestFocus();
                }
            });
            boxes[i] = box;
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public String getOTP() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : boxes) otp.append(box.getText());
        return otp.toString();
    }

    public void setOTP(String otp) {
        for (int i = 0; i < boxes.length; i++) boxes[i].setText(i < otp.length() ? String.valueOf(otp.charAt(i)) : "");
    }

    public void showError() {
        for (EditText box : boxes) box.setTextColor(Color.RED);
    }
}
