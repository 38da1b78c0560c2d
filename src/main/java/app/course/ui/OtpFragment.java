/*
 * Builds an OTP sign-in form in code: a phone field, a send button, an OTP entry and a verify
 * button. The send button passes the phone text to the authentication view model's user check. The
 * verify button goes to SearchClickListener with code 14. When the view model publishes a user,
 * the app starts MainActivity as a fresh task and closes this activity.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import common.FileNames;
import in.aabhasjindal.otptextview.OtpTextView;

/** Sign-in by OTP: the phone number, a button that has the code sent, the code and its check. */
public class OtpFragment extends BaseFragment {
    public Binding binding;
    /**
     * binding and otpBinding always refer to the same Binding object.
     */
    public Binding otpBinding;
    public AuthenticationViewModel authViewModel;

    public static final class Binding {
        public final LinearLayout root;
        public final EditText phoneInput;
        public final OtpTextView otpView;

        /**
         * The constructor adds its views to root as it builds them: the phone field at index 0 and
         * the OTP view at index 1.
         */
        Binding(LinearLayout root) {
            this.root = root;
            phoneInput = new EditText(root.getContext());
            phoneInput.setHint(R.string.phone);
            phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
            otpView = new OtpTextView(root.getContext(), null);
            root.addView(phoneInput);
            root.addView(otpView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        binding = otpBinding = new Binding(root);
        authViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        Button send = new Button(requireContext());
        send.setText(R.string.get_otp);
        send.setOnClickListener(v -> authViewModel.checkIfUserExists(this, FileNames.textOf(binding.phoneInput)));
        Button verify = new Button(requireContext());
        verify.setText(R.string.verify);
        verify.setOnClickListener(new SearchClickListener(this, 14));
        // Index 1 places the send button between the phone field and the OTP view. The verify
        // button is then appended, so the order is phone, send, OTP, verify.
        root.addView(send, 1);
        root.addView(verify);
        // The owner is the fragment, not the view's lifecycle. The value is ignored, so any
        // emission, even null, leads to the main screen.
        authViewModel.user.observe(this, u -> {
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back cannot
            // return to sign-in.
            startActivity(new Intent(requireContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            requireActivity().finish();
        });
        return root;
    }
}
