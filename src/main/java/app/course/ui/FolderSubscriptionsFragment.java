/*
 * A titled screen with no list of its own. Once the view exists, it shows only the empty-state
 * text.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import com.rv.manushi.study.R;

/** The folder subscriptions tab. */
public class FolderSubscriptionsFragment extends ScreenFragment {
    @Override
    protected int titleRes() {
        return R.string.fr_folder_subscriptions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty(true);
    }
}
