package com.tornevo.core.activity;

import android.content.Intent;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.listeners.ClickDispatcher;
import app.listeners.FolderCourseClickListener;
import app.listeners.FolderCourseClickListener2;
import app.listeners.HostActivity;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/** A folder course's page in the new design: buy, like, demo PDF and contents. */
public class FolderNewCourseDetailActivity extends HostActivity implements UpSellAdapter.UpSellListener {
    public CourseModel courseModel;
    public SharedPreferences sharedPrefs;
    public BottomSheetDialog upSellDialog;
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    public CourseViewModel courseViewModel;
    private ThemeFourBinding upSellBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        sharedPrefs = preferences;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.message.observe(this, m -> Toast.makeText(this, m, Toast.LENGTH_SHORT).show());
        FolderCourseViewModel folderViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseModel = folderViewModel.getSelectedCourse();
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            for (CourseModel course : folderViewModel.getCachedFolderCourses()) {
                if (id.equals(course.getId())) {
                    courseModel = course;
                }
            }
        }
        if (courseModel == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.course_title)).setText(courseModel.getCourseName());
        ((TextView) findViewById(R.id.course_price)).setText(AppConfig.getCurrency() + " " + courseModel.getPrice());
        AppUtils.loadImage(this, findViewById(R.id.course_image), courseModel.getCourseThumbnail());
        boolean bought = "1".equals(String.valueOf(courseModel.getIsPaid()));
        findViewById(R.id.course_buy).setVisibility(bought ? View.GONE : View.VISIBLE);
        findViewById(R.id.course_buy).setOnClickListener(new FolderCourseClickListener2(this, 1));
        findViewById(R.id.course_demo).setVisibility(AppUtils.isEmpty(courseModel.getCourseDemoPdf()) ? View.GONE : View.VISIBLE);
        findViewById(R.id.course_demo).setOnClickListener(new FolderCourseClickListener(this, 1));
        findViewById(R.id.course_contents).setVisibility(bought ? View.VISIBLE : View.GONE);
        findViewById(R.id.course_contents).setOnClickListener(new FolderCourseClickListener2(this, 0));
        findViewById(R.id.course_installment).setVisibility(View.GONE);
        Button like = findViewById(R.id.course_extra);
        like.setText(R.string.am_like);
        like.setVisibility(View.VISIBLE);
        like.setOnClickListener(new FolderCourseClickListener2(this, 2));
    }

    /** Buy Now: the price was checked; the purchase goes through the notified path. */
    public void startPurchase() {
        new FolderCourseClickListener(this, 0).onClick(null);
    }

    public void startPurchase(CourseModel course, String id, String type) {
        if (AppUtils.isEmpty(course.getUpSellModelList())) {
            openCourse(course, null);
            return;
        }
        upSellSelectedItems.clear();
        upSellBinding = ThemeFourBinding.inflate(getLayoutInflater());
        upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        upSellDialog.setContentView(upSellBinding.getRoot());
        UpSellAdapter adapter = new UpSellAdapter(this, course, new ArrayMap<>());
        ((RecyclerView) upSellBinding.recycler).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) upSellBinding.recycler).setAdapter(adapter);
        adapter.differ.submitList(course.getUpSellModelList());
        ((TextView) upSellBinding.totalPrice).setText(getString(R.string.am_total_price, course.getPrice()));
        ((Button) upSellBinding.proceedButton).setOnClickListener(new ClickDispatcher(this, course, 7));
        upSellDialog.show();
    }

    @Override
    public void onUpSellToggled(CourseUpSellModel upSell, boolean checked, CourseModel course) {
        if (checked) {
            upSellSelectedItems.put(upSell.getId(), upSell.getDiscountPrice());
        } else {
            upSellSelectedItems.remove(upSell.getId());
        }
        int total = Integer.parseInt(course.getPrice());
        for (String price : upSellSelectedItems.values()) {
            total += Integer.parseInt(price);
        }
        ((TextView) upSellBinding.totalPrice).setText(getString(R.string.am_total_price, String.valueOf(total)));
    }

    /** Places the order of the course (upsells ride along in COURSE_UPSELL_ITEMS). */
    public void openCourse(CourseModel course, Object plan) {
        courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.FolderCourse.getKey(),
                course.getCourseName(), course.getPrice(), this, 0, 0, 0);
    }

    public void openAadharVerification(CourseModel course) {
        startActivity(new Intent(this, AadhaarActivity.class).putExtra("courseModel", course));
    }
}
