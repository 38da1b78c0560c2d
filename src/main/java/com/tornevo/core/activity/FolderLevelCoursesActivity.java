/*
 * Lists the folder-level courses in a CourseAdapter2. The list is first filled from the view
 * model's cached list, then from each value of folderCourses, and a fetch is started on create. A
 * primary click takes one of three paths. A course with a book model gets a bottom sheet whose two
 * buttons go to BookSelectionClickListener. Otherwise a course whose isPaid reads "1", or one
 * without upsells, goes to openCourse, and the rest get the upsell sheet dispatched through
 * ClickDispatcher code 6. openCourse opens a bought course's tab contents or calls the payment API
 * for an unbought one.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter2;
import app.binding.BottomSheetCourseBinding;
import app.course.ui.CourseDetailFragment;
import app.listeners.BookSelectionClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.SearchClickListener;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/** The folder courses as a list; a course is opened, or bought with its book and upsells. */
public class FolderLevelCoursesActivity extends CourseSaleActivity implements CourseListScreen {
    public Binding binding;
    /**
     * The course last passed to onPrimaryClick, set before any of its three paths runs.
     */
    public CourseModel courseModel;
    public SharedPreferences sharedPrefs;
    public BottomSheetDialog upSellDialog;
    /**
     * One map, passed to showUpSells, for every upsell sheet this activity opens.
     */
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    /**
     * Passed to callPaymentApi in openCourse as its book argument.
     */
    public int bookSelection;
    public int detailSelection;
    public CourseViewModel courseViewModel;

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
        // The header view acts as a back button.
        binding.sheetLayout.setOnClickListener(v -> onBackPressed());
        findViewById(R.id.list_back).setOnClickListener(new SearchClickListener(this, 11));
        ((TextView) findViewById(R.id.list_title)).setText(R.string.navigation_folder_level);
        courseViewModel = courseViewModel();
        CourseAdapter2 adapter = new CourseAdapter2(this, true);
        FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        // The cached list is shown before the observer and the fetch, so the screen is not empty
        // while the request runs.
        adapter.setData(folderCourseViewModel.getCachedFolderCourses());
        folderCourseViewModel.folderCourses.observe(this, adapter::setData);
        folderCourseViewModel.getFolderCourses(null, 0);
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** A course with a book asks first: continue with the course, or see its details. */
    @Override
    public void onPrimaryClick(CourseModel course) {
        courseModel = course;
        // Courses without a book model skip the book sheet entirely.
        if (!AppUtils.hasBookModel(course)) {
            offerUpSells(course);
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        BottomSheetCourseBinding sheet = courseSheet(dialog, course.getBookModel().getTitle(), course.getBookModel().getPrice());
        AppUtils.loadImage(this, sheet.image, course.getBookModel().getImage());
        // Both listeners get the same three objects, but in swapped order. The constructor
        // overload that argument order selects decides what each button does.
        sheet.primaryButton.setOnClickListener(new BookSelectionClickListener(dialog, this, course));
        sheet.secondaryButton.setOnClickListener(new BookSelectionClickListener(this, dialog, course));
        dialog.show();
    }

    private void offerUpSells(CourseModel course) {
        // String.valueOf accepts isPaid of any type: an Integer 1 gives "1" and opens the course,
        // 0 gives "0", and null gives "null". A paid course opens even if it has upsells.
        if ("1".equals(String.valueOf(course.getIsPaid())) || AppUtils.isEmpty(course.getUpSellModelList())) {
            openCourse(course);
        } else {
            upSellDialog = showUpSells(course, course.getPrice(), upSellSelectedItems, new ClickDispatcher(this, course, 6));
        }
    }

    /** A bought course opens its contents; otherwise the course is ordered. */
    public void openCourse(CourseModel course) {
        // The selection is stored before both branches, so the contents screen or the payment flow
        // can read it from the view model.
        new ViewModelProvider(this).get(FolderCourseViewModel.class).setSelectedCourse(course);
        if ("1".equals(String.valueOf(course.getIsPaid()))) {
            startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
        } else {
            // Integer.parseInt throws NumberFormatException if the course id is not a plain
            // decimal number.
            courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.FolderCourse.getKey(),
                    course.getCourseName(), course.getPrice(), this, bookSelection, 0, 0);
        }
    }

    public void showCourseDetails(CourseModel course) {
        Bundle args = new Bundle();
        args.putSerializable("courseModel", course);
        args.putString("activity", "FolderCourseDetailActivity");
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        // The fragment replaces list_container and is added to the back stack, so Back returns to
        // the list.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).addToBackStack(null).commit();
    }
}
