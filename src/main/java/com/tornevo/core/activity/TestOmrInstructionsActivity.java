/*
 * Inflates the instructions layout, obtains the shared TestOmrViewModel, and wires the agree
 * checkbox and the Start button to listeners that receive this activity and the binding. The view
 * model field is set before either listener exists, so their callbacks can reach it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.TestOmrInstructionsBinding;
import app.listeners.ClickDispatcher;
import app.listeners.CourseCheckedChangeListener;
import com.tornevo.core.viewmodel.TestOmrViewModel;

/** The OMR test's instructions: agreeing enables Start, which resumes or begins the answer sheet. */
public class TestOmrInstructionsActivity extends AppCompatActivity {
    public static int STATIC_FLAG;
    public TestOmrViewModel testOmrViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestOmrInstructionsBinding binding = TestOmrInstructionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        // Start is disabled up front; apart from Start's own handler, the checkbox listener is the
        // only shown code handed the binding that holds the button.
        binding.startButton.setEnabled(false);
        binding.agreeCheckbox.setOnCheckedChangeListener(new CourseCheckedChangeListener(binding, this, 0));
        binding.startButton.setOnClickListener(new ClickDispatcher(this, binding, 16));
    }
}
