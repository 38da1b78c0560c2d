package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rv.manushi.study.R;

import app.course.ui.BookSelectionFragment;

import fragment.AllCoursesFragment;
import fragment.ClassCoursesFragment;
import fragment.ExamListFragment;
import fragment.ExamSpecialListFragment;
import fragment.FreeContentFragment;
import fragment.GDCoursesFragment;
import fragment.ImageFeedFragment;
import fragment.LiveTestSeriesFragment;
import fragment.LiveUpcomingFragment;
import fragment.RefreshableFeedFragment;
import fragment.RefreshableListFragment;
import fragment.RefreshablePageFragment;
import fragment.TeacherCoursesFragment;
import fragment.TestSeriesSearchFragment;

/** A home tile's list (TileType): the screen that the tile's type names. */
public class TileScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            Fragment screen = screen(getIntent().getStringExtra("tile_type"));
            // The intent's extras are the screen's arguments (a teacher's courses: "teacherId").
            screen.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, screen).commit();
        }
    }

    private static Fragment screen(String tileType) {
        switch (tileType) {
            case "all_courses":
                return new AllCoursesFragment();
            case "drive_courses":
                return new GDCoursesFragment();
            case "class_courses":
                return new ClassCoursesFragment();
            case "test_series_search":
                return new TestSeriesSearchFragment();
            case "live_test_series":
                return new LiveTestSeriesFragment();
            case "live_upcoming":
                return new LiveUpcomingFragment();
            case "free_content":
                return new FreeContentFragment();
            case "feed":
                return new RefreshableFeedFragment();
            case "feed_images":
                return new ImageFeedFragment();
            case "teacher_courses":
                return new TeacherCoursesFragment();
            case "exams":
                return new ExamListFragment();
            case "exam_special":
                return new ExamSpecialListFragment();
            case "web_page":
                return new RefreshablePageFragment();
            case "book_courses":
                return new BookSelectionFragment();
            default:
                return new RefreshableListFragment();
        }
    }
}
