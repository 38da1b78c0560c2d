/*
 * Drives the profile tab of MainActivity against the test server. After the first load, a field
 * changed in the shared data tree must appear once the swipe refresh is pulled, and the first
 * option row after the detail rows must open the change-password screen. list() finds the first
 * RecyclerView under a view and is reused by other tests to reach the rows of a dialog.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.RowViewHolder;
import app.course.ui.ProfileFragment;
import app.listeners.TestSupport;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The profile tab: its details pulled again (MultiActionListener 26) and its options (ProfileAdapterHost); the lists in dialogs that other tests tap. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceListsTest extends SignedInScreens {
    @Test
    public void theProfileIsPulledAgainAndAnOptionsTitleOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNav.setSelectedItemId(R.id.navigation_profile);
        // The cast assumes that selecting the profile item leaves a ProfileFragment as the current
        // fragment.
        ProfileFragment profile = (ProfileFragment) main.currentFragment;
        // The details arrive asynchronously, so the test polls until the adapter holds at least
        // one row.
        assertTrue(TestSupport.await(() -> profile.adapter.getItemCount() > 0));
        // Pulled down, it shows the user's details as the server holds them now (MultiActionListener 26).
        data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("city", "Gaya");
        TestSupport.pull(profile.swipeRefreshLayout);
        assertTrue(TestSupport.await(() -> profile.adapter.lines.contains("city: Gaya")));
        // Index getItemCount() + 1 counts past every row of profile.adapter. With 5 detail rows it
        // asks for row 6, which should be the change-password option.
        RowViewHolder option = (RowViewHolder) PurchaseGateTest.row(profile.recyclerView, profile.adapter.getItemCount() + 1);
        assertEquals(main.getString(R.string.main_menu_change_password), option.title.getText().toString());
        option.title.performClick();
        assertEquals(ChangePasswordActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The first list inside the view. */
    static RecyclerView list(View view) {
        // Base case: the view itself is the list.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The loop condition re-checks the instanceof, so a leaf view skips the loop and returns
        // null. Children are searched in order and depth first, so the first list in layout order
        // wins, even if a shallower list comes later.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
