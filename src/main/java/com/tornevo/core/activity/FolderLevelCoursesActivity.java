package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter2;
import app.adapter.UpSellAdapter;
import app.binding.BottomSheetCourseBinding;
import app.binding.ThemeFourBinding;
import app.course.ui.CourseDetailFragment;
import app.listeners.BookSelectionClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/** The folder courses as a list; a course is opened, or bought with its book and upsells. */
public class FolderLevelCoursesActivity extends HostActivity implements CourseAdapter2.CourseClickListener, UpSellAdapter.UpSellListener {
    public Binding binding;
    public CourseModel courseModel;
    public SharedPreferences sharedPrefs;
    public BottomSheetDialog upSellDialog;
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    public int bookSelection;
    public int detailSelection;
    public CourseViewModel courseViewModel;
    private ThemeFourBinding upSellBinding;

    /** The views the listeners reach. */
    public static final class Binding {
        public final View sheetLayout;

        Binding(View sheetLayout) {
            this.sheetLayout = sheetLayout;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        sharedPrefs = preferences;
        binding = new Binding(findViewById(R.id.list_header));
        binding.sheetLayout.setOnClickListener(v -> onBackPressed());
        findViewById(R.id.list_back).setOnClickListener(new SearchClickListener(this, 11));
        ((TextView) findViewById(R.id.list_title)).setText(R.string.navigation_folder_level);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.message.observe(this, m -> Toast.makeText(this, m, Toast.LENGTH_SHORT).show());
        CourseAdapter2 adapter = new CourseAdapter2(this, true);
        adapter.setData(new ViewModelProvider(this).get(FolderCourseViewModel.class).getCachedFolderCourses());
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** A course with a book asks first: continue with the course, or see its details. */
    @Override
    public void onPrimaryClick(CourseModel course) {
        courseModel = course;
        if (!AppUtils.hasBookModel(course)) {
            offerUpSells(course);
            return;
        }
        BottomSheetCourseBinding sheet = BottomSheetCourseBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        dialog.setContentView(sheet.getRoot());
        ((TextView) sheet.title).setText(course.getBookModel().getTitle());
        ((TextView) sheet.price).setText(course.getBookModel().getPrice());
        AppUtils.loadImage(this, (ImageView) sheet.image, course.getBookModel().getImage());
        ((Button) sheet.primaryButton).setOnClickListener(new BookSelectionClickListener(dialog, this, course));
        ((Button) sheet.secondaryButton).setOnClickListener(new BookSelectionClickListener(this, dialog, course));
        dialog.show();
    }

    @Override
    public void onSecondaryClick(CourseModel course) {
        onPrimaryClick(course);
    }

    @Override
    public void onWatchClick(CourseModel course) {
        showCourseDetails(course);
    }

    @Override
    public void onShareClick(CourseModel course) {
        AppUtils.shareText(this, course.getCourseName());
    }

    private void offerUpSells(CourseModel course) {
        if ("1".equals(String.valueOf(course.getIsPaid())) || AppUtils.isEmpty(course.getUpSellModelList())) {
            openCourse(course);
        } else {
            upSellSelectedItems.clear();
            upSellBinding = ThemeFourBinding.inflate(getLayoutInflater());
            upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            UpSellAdapter adapter = new UpSellAdapter(this, course, new ArrayMap<>());
            ((RecyclerView) upSellBinding.recycler).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) upSellBinding.recycler).setAdapter(adapter);
            adapter.differ.submitList(course.getUpSellModelList());
            ((TextView) upSellBinding.totalPrice).setText(getString(R.string.am_total_price, course.getPrice()));
            ((Button) upSellBinding.proceedButton).setOnClickListener(new ClickDispatcher(this, course, 6));
            upSellDialog.show();
        }
    }

    /** A bought course opens its contents; otherwise the course is ordered. */
    public void openCourse(CourseModel course) {
        new ViewModelProvider(this).get(FolderCourseViewModel.class).setSelectedCourse(course);
        if ("1".equals(String.valueOf(course.getIsPaid()))) {
            startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
        } else {
            courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.FolderCourse.getKey(),
                    course.getCourseName(), course.getPrice(), this, bookSelection, 0, 0);
        }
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

    public void showCourseDetails(CourseModel course) {
        Bundle args = new Bundle();
        args.putSerializable("courseModel", course);
        args.putString("activity", "FolderCourseDetailActivity");
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).addToBackStack(null).commit();
    }
}
