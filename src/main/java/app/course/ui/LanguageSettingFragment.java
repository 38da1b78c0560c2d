/*
 * Builds one text row that shows the current language, read from a SettingViewModel. A tap is
 * handled by SearchClickListener with code 8.
 */
package app.course.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.SettingViewModel;

/** The language row of the settings: a tap switches between English and Hindi. */
public class LanguageSettingFragment extends BaseFragment {
    public SettingViewModel settingViewModel;
    public Context activityContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityContext = requireActivity();
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        TextView view = new TextView(activityContext);
        // The padding is in raw pixels, so it looks smaller on denser screens.
        view.setPadding(0, 32, 0, 32);
        // The label is set only when the view is built. After a change, it updates only when the
        // view is created again.
        view.setText(getString(R.string.language) + ": " + settingViewModel.getLanguage());
        view.setOnClickListener(new SearchClickListener(this, 8));
        return view;
    }
}
