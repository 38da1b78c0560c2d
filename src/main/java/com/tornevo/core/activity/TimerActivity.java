/*
 * Runs a countdown whose length in seconds comes from the "seconds" extra, or 60 when it is
 * absent. The progress bar's maximum is that count, and TimerActivityCountDown receives this
 * activity and the length in milliseconds. The countdown is cancelled in onDestroy, so it stops
 * with the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.TimerActivityBinding;
import app.listeners.TimerActivityCountDown;
import com.tornevo.core.viewmodel.FirebaseViewModel;

/** A countdown ("seconds") shown as text and a circular progress. */
public class TimerActivity extends AppCompatActivity {
    public TimerActivityBinding binding;
    public FirebaseViewModel firebaseViewModel;
    public boolean finished;
    private TimerActivityCountDown countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        long seconds = getIntent().getLongExtra("seconds", 60);
        binding.progressBar.setProgressMax(seconds);
        // Seconds become milliseconds here: 90 seconds gives 90000 ms, while the progress maximum
        // stays 90.
        countDown = new TimerActivityCountDown(this, seconds * 1000);
        countDown.start();
    }

    @Override
    protected void onDestroy() {
        countDown.cancel();
        super.onDestroy();
    }
}
