/*
 * Lists all folder courses by hosting FolderAllCoursesFragment in the list layout, with back and
 * search buttons in the header. It also holds a CustomPaymentViewModel: placeCustomOrder passes
 * orders to it, and toasts report a placed order or an error from its observed values.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.course.ui.FolderAllCoursesFragment;
import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

/** All folder courses (FolderAllCoursesFragment) with search; places custom orders from the payment sheet. */
public class FolderCoursesActivity extends HostActivity {
    private CustomPaymentViewModel customPaymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.am_courses);
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        findViewById(R.id.list_search).setVisibility(View.VISIBLE);
        // The search button uses SearchClickListener code 9.
        findViewById(R.id.list_search).setOnClickListener(new SearchClickListener(this, 9));
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        // Observers are tied to this activity's lifecycle, so the toasts show only while it is
        // started.
        customPaymentViewModel.order.observe(this, o -> Toast.makeText(this, R.string.am_order_placed, Toast.LENGTH_SHORT).show());
        customPaymentViewModel.error.observe(this, e -> Toast.makeText(this, e, Toast.LENGTH_SHORT).show());
        // On a restart the fragment manager restores the fragment itself; adding it only on a
        // fresh start keeps a second copy from stacking.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.list_frame, new FolderAllCoursesFragment()).commit();
        }
    }

    /**
     * Any activity can be passed in, so a caller can place an order for its own screen while the
     * result toasts appear here.
     */
    public void placeCustomOrder(Activity activity, CustomOrderModel order) {
        customPaymentViewModel.placeCustomOrder(activity, order);
    }
}
