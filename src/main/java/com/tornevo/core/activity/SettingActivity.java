package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.course.ui.LanguageSettingFragment;
import app.listeners.ViewClickHandler;
import app.utils.AppUtils;
import com.rv.manushi.study.R;

/** Settings; seven taps on the version row ask remote config for the developer (screenshot) pin. */
public class SettingActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public static int STATIC_FLAG;
    public SharedPreferences sharedPreferences;
    public int screenshotTapCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        sharedPreferences = AppUtils.getPreferences(this);
        TextView title = findViewById(R.id.screen_title);
        title.setText(R.string.title_settings);
        title.setOnClickListener(new ViewClickHandler(this, 5));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.titled_content, new LanguageSettingFragment()).commit();
        }
    }
}
