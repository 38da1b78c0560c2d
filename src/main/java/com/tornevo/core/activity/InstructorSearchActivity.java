package com.tornevo.core.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import app.binding.ActivityBinding;
import app.listeners.HostActivity;
import app.listeners.InstructorSearchClickListener;
import com.rv.manushi.study.R;

/** Searches the instructors: the placeholder shows until something is typed. */
public class InstructorSearchActivity extends HostActivity {
    public static int stableMarker;

    public ActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Button back = new Button(this);
        back.setText(R.string.am_back);
        back.setOnClickListener(new InstructorSearchClickListener(this, 0));
        binding.getRoot().addView(back, 0);
        Button clear = new Button(this);
        clear.setText(R.string.am_clear);
        clear.setOnClickListener(new InstructorSearchClickListener(this, 1));
        binding.getRoot().addView(clear, 2);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.placeholderLayout.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                binding.resultList.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
