package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UpSellAdapter;
import app.billing.AppConfig;
import app.binding.ThemeFourBinding;
import app.listeners.ClickHandler;
import app.listeners.HostActivity;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.Map;

/** A course linked from another screen (extra "courseModel"): its details and buy. */
public class LinkedCourseActivity extends HostActivity implements UpSellAdapter.UpSellListener {
    public CourseModel courseModel;
    public SharedPreferences sharedpreferences;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new ArrayMap<>();
    public CourseViewModel courseViewModel;
    private ThemeFourBinding upSellBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        sharedpreferences = preferences;
        courseModel = (CourseModel) getIntent().getSerializableExtra("courseModel");
        if (courseModel == null) {
            finish();
            return;
        }
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.message.observe(this, m -> Toast.makeText(this, m, Toast.LENGTH_SHORT).show());
        ((TextView) findViewById(R.id.course_title)).setText(courseModel.getCourseName());
        ((TextView) findViewById(R.id.course_price)).setText(AppConfig.getCurrency() + " " + courseModel.getPrice());
        AppUtils.loadImage(this, findViewById(R.id.course_image), courseModel.getCourseThumbnail());
        findViewById(R.id.course_demo).setVisibility(View.GONE);
        findViewById(R.id.course_contents).setVisibility(View.GONE);
        findViewById(R.id.course_installment).setVisibility(View.GONE);
        findViewById(R.id.course_buy).setOnClickListener(v -> buy());
    }

    private void buy() {
        if (AppUtils.isEmpty(courseModel.getUpSellModelList())) {
            purchaseCourse(courseModel);
            return;
        }
        upSellItems.clear();
        upSellBinding = ThemeFourBinding.inflate(getLayoutInflater());
        upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        upSellDialog.setContentView(upSellBinding.getRoot());
        UpSellAdapter adapter = new UpSellAdapter(this, courseModel, new ArrayMap<>());
        ((RecyclerView) upSellBinding.recycler).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) upSellBinding.recycler).setAdapter(adapter);
        adapter.differ.submitList(courseModel.getUpSellModelList());
        ((TextView) upSellBinding.totalPrice).setText(getString(R.string.am_total_price, courseModel.getPrice()));
        ((Button) upSellBinding.proceedButton).setOnClickListener(new ClickHandler(courseModel, this, 5));
        upSellDialog.show();
    }

    @Override
    public void onUpSellToggled(CourseUpSellModel upSell, boolean checked, CourseModel course) {
        if (checked) {
            upSellItems.put(upSell.getId(), upSell.getDiscountPrice());
        } else {
            upSellItems.remove(upSell.getId());
        }
        int total = Integer.parseInt(course.getPrice());
        for (String price : upSellItems.values()) {
            total += Integer.parseInt(price);
        }
        ((TextView) upSellBinding.totalPrice).setText(getString(R.string.am_total_price, String.valueOf(total)));
    }

    public void purchaseCourse(CourseModel course) {
        courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(),
                course.getCourseName(), course.getPrice(), this, 0, 0, 0);
    }
}
