/*
 * Gives course-selling screens shared pieces: a view model whose messages and order replies show
 * as toasts, the course header, a bottom sheet with title and price, and an upsell sheet.
 * showUpSells stores the caller's picks map and the base price in fields. onUpSellToggled is
 * called back by the adapter; it updates that map and recomputes the total shown on the sheet, so
 * it only works after showUpSells has run. The sharing methods hand a link to the inherited link
 * generator or share the plain name as text.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.UpSellAdapter;
import app.billing.AppConfig;
import app.binding.BottomSheetCourseBinding;
import app.binding.ThemeFourBinding;
import app.listeners.HostActivity;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.Map;

/** A screen that sells a course: its header, the course/book sheet, and the upsell sheet with its running total. */
public abstract class CourseSaleActivity extends HostActivity implements UpSellAdapter.UpSellListener {
    /**
     * Held from showUpSells so that each toggle can rewrite the total on the sheet that is
     * showing.
     */
    private ThemeFourBinding upSellBinding;
    /**
     * The caller's own map, not a copy: toggles write straight into it, so the caller sees the
     * picks keyed by upsell id with their discount prices.
     */
    private Map<String, String> upSellPicked;
    private String upSellBase;

    /** The course view model, its messages shown as toasts. */
    protected CourseViewModel courseViewModel() {
        CourseViewModel model = new ViewModelProvider(this).get(CourseViewModel.class);
        model.message.observe(this, m -> Toast.makeText(this, m, Toast.LENGTH_SHORT).show());
        // Order replies are JSON objects; the toast shows their "message" member as a string.
        model.order.observe(this, o -> Toast.makeText(this, o.get("message").getAsString(), Toast.LENGTH_SHORT).show());
        return model;
    }

    protected void showCourseHeader(CourseModel course) {
        ((TextView) findViewById(R.id.course_title)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.course_price)).setText(AppConfig.getCurrency() + " " + course.getPrice());
        AppUtils.loadImage(this, findViewById(R.id.course_image), course.getCourseThumbnail());
    }

    /** Fills the dialog with the two-button sheet showing title and price. */
    protected BottomSheetCourseBinding courseSheet(Dialog dialog, String title, String price) {
        BottomSheetCourseBinding sheet = BottomSheetCourseBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        sheet.title.setText(title);
        sheet.price.setText(price);
        return sheet;
    }

    /** Shows the course's upsells over the base price; the picks go into items, proceed goes on to the order. */
    protected BottomSheetDialog showUpSells(CourseModel course, String price, Map<String, String> items, View.OnClickListener proceed) {
        // Clearing first drops picks left over from an earlier sheet, so the total starts at the
        // base price.
        items.clear();
        upSellPicked = items;
        upSellBase = price;
        upSellBinding = ThemeFourBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        dialog.setContentView(upSellBinding.getRoot());
        UpSellAdapter adapter = new UpSellAdapter(this, course, new ArrayMap<>());
        upSellBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        upSellBinding.recycler.setAdapter(adapter);
        adapter.differ.submitList(course.getUpSellModelList());
        // The total starts as the base price alone, which matches the emptied picks map.
        upSellBinding.totalPrice.setText(getString(R.string.am_total_price, price));
        upSellBinding.proceedButton.setOnClickListener(proceed);
        dialog.show();
        return dialog;
    }

    /** Shares a course by its link (CourseActionHandler). */
    public void shareDynamicLink(DynamicLinkModel link) {
        dynamicLinkGenerator.generateDynamicLink(this, link);
    }

    /** Shares a course by its name (CourseActionHandler). */
    public void shareCourseName(String courseName) {
        AppUtils.shareText(this, courseName);
    }

    @Override
    public void onUpSellToggled(CourseUpSellModel upSell, boolean checked, CourseModel course) {
        if (checked) {
            // Keyed by upsell id, so checking the same upsell again only overwrites its price.
            upSellPicked.put(upSell.getId(), upSell.getDiscountPrice());
        } else {
            upSellPicked.remove(upSell.getId());
        }
        // The total is rebuilt from the base plus every picked price rather than adjusted, so a
        // repeated toggle cannot count a price twice; base "500" with picks "199" and "99" gives
        // 798. Integer.parseInt throws NumberFormatException for a base or price that is not a
        // whole number, such as "499.00".
        int total = Integer.parseInt(upSellBase);
        for (String price : upSellPicked.values()) {
            total += Integer.parseInt(price);
        }
        upSellBinding.totalPrice.setText(getString(R.string.am_total_price, String.valueOf(total)));
    }
}
