/*
 * Lists the courses of the exam category named by the examCategory extra. When that extra is
 * absent, it lists the cached exam categories instead, and each category reopens this activity
 * with itself as the extra. Courses come from the CourseViewModel courses LiveData. Tapping the
 * title stacks a course-type fragment, and the type chosen there filters the shown list. A course
 * tap opens a bottom sheet. Buying runs buyCourse (book choice), then purchaseCourse (upsells),
 * then openCourse (payment), and the book option is kept in bookOption between those steps.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CourseTypeAdapter;
import app.adapter.CategoryFragment;
import app.adapter.CourseAdapter2;
import app.binding.BottomSheetCourseBinding;
import app.listeners.CategorizedCourseClickListener;
import app.listeners.CategorizedCourseSheetClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.SearchClickListener;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import fragments.CourseTypesFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The courses of one exam category; a course opens its buy/details sheet. */
public class CategorizedCourseActivity extends CourseSaleActivity implements CourseListScreen, CourseTypeAdapter.OnTypeSelectedListener {
    public static int CLASS_INIT;

    public SharedPreferences sharedPrefs;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new ArrayMap<>();
    /**
     * Book option from the latest purchaseCourse call; openCourse sends this field, not its own
     * book argument, to the payment call.
     */
    public int bookOption;
    public int isBookSelected;
    public CourseViewModel courseViewModel;
    private CourseAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        sharedPrefs = preferences;
        String category = getIntent().getStringExtra("examCategory");
        ((TextView) findViewById(R.id.list_title)).setText(category);
        findViewById(R.id.list_back).setOnClickListener(new SearchClickListener(this, 0));
        adapter = new CourseAdapter2(this, true);
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        courseViewModel = courseViewModel();
        // The category-less branch returns early, so no courses are observed or fetched and the
        // title gets no type picker.
        if (category == null) {
            // Opened from the course tile: the exam categories first, each opening its own courses.
            ((TextView) findViewById(R.id.list_title)).setText(R.string.fr_categories);
            // The category adapter replaces the course adapter on the same RecyclerView; each pick
            // starts a fresh instance of this activity instead of reusing this one, so back
            // returns to the category list.
            list.setAdapter(new CategoryFragment(courseViewModel.getCourseCategoriesFromCache(), exam -> startActivity(
                    new Intent(this, CategorizedCourseActivity.class).putExtra("examCategory", exam))));
            return;
        }
        // Observing before fetching means the adapter receives what the fetch posts to courses;
        // every later post replaces the adapter data, undoing any type filter.
        courseViewModel.courses.observe(this, adapter::setData);
        courseViewModel.fetchAllCoursesByParam(this, category);
        // The title offers the category's course types; one chosen keeps only its courses.
        findViewById(R.id.list_title).setOnClickListener(v -> {
            // The fragment learns which category's types to offer only from the category argument;
            // loadFragment puts it on the back stack so onTypeSelected can pop it.
            Fragment types = new CourseTypesFragment();
            Bundle arguments = new Bundle();
            arguments.putString("category", category);
            types.setArguments(arguments);
            loadFragment(types);
        });
    }

    @Override
    public void onTypeSelected(String type) {
        // Removes the types fragment that loadFragment pushed onto the back stack.
        getSupportFragmentManager().popBackStack();
        List<CourseModel> ofType = new ArrayList<>();
        // Filters the full list last posted to courses, which must already hold a value; the
        // LiveData itself is untouched, so a later type choice still starts from every course.
        // Example: courses typed A, B, A with type A leave two rows, and a course whose getType()
        // is null is skipped because equals is called on type.
        for (CourseModel course : courseViewModel.courses.getValue()) {
            if (type.equals(course.getType())) {
                ofType.add(course);
            }
        }
        adapter.setData(ofType);
    }

    /** Buy or details of a course. */
    @Override
    public void onPrimaryClick(CourseModel course) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        BottomSheetCourseBinding sheet = courseSheet(dialog, course.getCourseName(), course.getPrice());
        AppUtils.loadImage(this, sheet.image, course.getCourseThumbnail());
        // Both buttons share one listener class, told apart by the last argument: 0 for the
        // primary and 1 for the secondary button.
        sheet.primaryButton.setOnClickListener(new CategorizedCourseClickListener(this, dialog, course, 0));
        sheet.secondaryButton.setOnClickListener(new CategorizedCourseClickListener(this, dialog, course, 1));
        dialog.show();
    }

    /** A course with a book asks whether to take it. */
    public void buyCourse(CourseModel course, int book, int single, Object plan) {
        // Without a book model the book sheet is skipped and the given book value goes straight to
        // purchaseCourse.
        if (!AppUtils.hasBookModel(course)) {
            purchaseCourse(course, book, single, plan);
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        BottomSheetCourseBinding sheet = courseSheet(dialog, course.getBookModel().getTitle(), course.getBookModel().getPrice());
        sheet.primaryButton.setText(R.string.am_with_book);
        sheet.secondaryButton.setText(R.string.am_without_book);
        // Here 0 is the with-book button and 1 the without-book button.
        sheet.primaryButton.setOnClickListener(new CategorizedCourseSheetClickListener(this, dialog, course, 0));
        sheet.secondaryButton.setOnClickListener(new CategorizedCourseSheetClickListener(this, dialog, course, 1));
        dialog.show();
    }

    /** Upsells are offered before the order. */
    public void purchaseCourse(CourseModel course, int book, int single, Object plan) {
        // Saved before either branch so that openCourse, reached directly or after the upsell
        // dialog, sends this choice.
        bookOption = book;
        if (AppUtils.isEmpty(course.getUpSellModelList())) {
            openCourse(course, book, single, plan);
            return;
        }
        // The dialog is kept in upSellDialog so it stays reachable after this method returns;
        // picked upsells collect in the shared upSellItems map.
        upSellDialog = showUpSells(course, course.getPrice(), upSellItems, new ClickDispatcher(this, course, 1));
    }

    /** Orders the course. */
    public void openCourse(CourseModel course, int book, int single, Object plan) {
        // The course id must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(),
                course.getCourseName(), course.getPrice(), this, bookOption, 0, 0);
    }

    public void loadFragment(Fragment fragment) {
        // Each fragment replaces the previous one in list_container and joins the back stack, so
        // back or popBackStack restores what lay beneath.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).addToBackStack(null).commit();
    }
}
