/*
 * Lists all courses and, when a course's primary action is tapped, asks in a bottom sheet whether
 * it is bought with or without its book before opening CourseActivity. The answer travels through
 * the bookOption field: it is set first and proceedWithCourse then reads it into the intent, so
 * the two steps must stay in that order.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

/** Courses sold with or without their books: buying one asks which first. */
public class BookSelectionFragment extends ScreenFragment {
    /**
     * Last chosen book option, 0 for without the book; proceedWithCourse reads it when it builds
     * the intent.
     */
    public int bookOption;
    public CourseViewModel listViewModel;

    @Override
    protected int titleRes() {
        return R.string.fr_courses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listViewModel = showCourseList();
        listViewModel.fetchAllCourses(this);
    }

    @Override
    public void onPrimaryClick(CourseModel course) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        LinearLayout sheet = new LinearLayout(requireContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        Button withBook = new Button(requireContext());
        withBook.setText(R.string.fr_with_book);
        // The with-book choice is handed to MultiActionClickListener together with the dialog,
        // this fragment, the course and the value 1.
        withBook.setOnClickListener(new MultiActionClickListener(dialog, this, course, 1));
        Button withoutBook = new Button(requireContext());
        withoutBook.setText(R.string.fr_without_book);
        withoutBook.setOnClickListener(v -> {
            dialog.dismiss();
            bookOption = 0;
            proceedWithCourse(course);
        });
        sheet.addView(withBook);
        sheet.addView(withoutBook);
        dialog.setContentView(sheet);
        dialog.show();
    }

    public void proceedWithCourse(CourseModel course) {
        startActivity(new Intent(requireContext(), CourseActivity.class).putExtra("id", course.getId()).putExtra("bookOption", bookOption));
    }
}
