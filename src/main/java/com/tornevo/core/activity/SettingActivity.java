/*
 * Settings screen that puts a change-password row and a language fragment in one container. The
 * row is a TextView added in code. Tapping it adds ChangePasswordFragment on the back stack, so
 * Back returns to the settings. The language fragment is added only on a fresh start.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import android.view.ViewGroup;
import app.course.ui.ChangePasswordFragment;
import app.course.ui.LanguageSettingFragment;
import app.listeners.ViewClickHandler;
import app.utils.AppUtils;
import com.rv.manushi.study.R;

/** Settings: the language, the password; seven taps on the version row ask remote config for the developer (screenshot) pin. */
public class SettingActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public static int STATIC_FLAG;
    public SharedPreferences sharedPreferences;
    /**
     * Starts at 1, and nothing in this file changes it.
     */
    public int screenshotTapCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        sharedPreferences = AppUtils.getPreferences(this);
        TextView title = findViewById(R.id.screen_title);
        title.setText(R.string.title_settings);
        title.setOnClickListener(new ViewClickHandler(this, 5));
        TextView changePassword = new TextView(this);
        // These padding values are in pixels, not dp, so their visual size varies with screen
        // density.
        changePassword.setPadding(0, 32, 0, 32);
        changePassword.setText(R.string.main_menu_change_password);
        changePassword.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .add(R.id.titled_content, new ChangePasswordFragment()).addToBackStack(null).commit());
        ((ViewGroup) findViewById(R.id.titled_content)).addView(changePassword);
        // After a configuration change, the fragment manager restores the language fragment
        // itself. Adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.titled_content, new LanguageSettingFragment()).commit();
        }
    }
}
