/*
 * Opens the fragment named by a home tile's type. The "tile_type" extra is looked up in SCREENS; a
 * type not in the map falls back to RefreshableListFragment, and the class is instantiated through
 * the fragment manager's FragmentFactory. All intent extras become the fragment's arguments. The
 * fragment is placed only on first creation, because a recreated activity gets its fragment back
 * from saved state.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rv.manushi.study.R;

import java.util.Map;

import app.course.ui.BookSelectionFragment;
import app.course.ui.DanceLiveFragment;
import app.course.ui.FreeTestSeriesFragment;
import app.course.ui.LiveClassesFragment;
import app.course.ui.RecordedCoursesFragment;

import fragment.AllCoursesFragment;
import fragment.ClassCoursesFragment;
import fragment.CourseTilesFragment;
import fragment.ExamCategoriesFragment;
import fragment.ExamListFragment;
import fragment.ExamSpecialListFragment;
import fragment.FeedPostsFragment;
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
        // Skipped on recreation, since replacing again would discard the restored fragment and its
        // state.
        if (savedInstanceState == null) {
            // Going through the FragmentFactory matches how the system recreates fragments; with
            // the default factory the class needs a public no-argument constructor. For example,
            // "course_share" gives CourseTilesFragment, the same class as "course_tiles" and
            // "course_downloads", while "course_list" and any unmapped type both give
            // RefreshableListFragment.
            Fragment screen = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(),
                    SCREENS.getOrDefault(getIntent().getStringExtra("tile_type"), RefreshableListFragment.class).getName());
            // The intent's extras are the screen's arguments (a teacher's courses: "teacherId").
            screen.setArguments(getIntent().getExtras());
            // commit() is asynchronous, so the fragment attaches after onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, screen).commit();
        }
    }

    /** The screen of each tile type that opens here; "course_list" lists all courses. */
    public static final Map<String, Class<? extends Fragment>> SCREENS = Map.ofEntries(
            Map.entry("all_courses", AllCoursesFragment.class),
            Map.entry("course_tiles", CourseTilesFragment.class),
            Map.entry("course_downloads", CourseTilesFragment.class),
            Map.entry("course_share", CourseTilesFragment.class),
            Map.entry("drive_courses", GDCoursesFragment.class),
            Map.entry("class_courses", ClassCoursesFragment.class),
            Map.entry("test_series_search", TestSeriesSearchFragment.class),
            Map.entry("live_test_series", LiveTestSeriesFragment.class),
            Map.entry("live_upcoming", LiveUpcomingFragment.class),
            Map.entry("live_and_upcoming", LiveClassesFragment.class),
            Map.entry("dance_live", DanceLiveFragment.class),
            Map.entry("recorded", RecordedCoursesFragment.class),
            Map.entry("free_test_series", FreeTestSeriesFragment.class),
            Map.entry("free_content", FreeContentFragment.class),
            Map.entry("feed", RefreshableFeedFragment.class),
            Map.entry("feed_images", ImageFeedFragment.class),
            Map.entry("feed_posts", FeedPostsFragment.class),
            Map.entry("teacher_courses", TeacherCoursesFragment.class),
            Map.entry("exams", ExamListFragment.class),
            Map.entry("exam_categories", ExamCategoriesFragment.class),
            Map.entry("exam_special", ExamSpecialListFragment.class),
            Map.entry("web_page", RefreshablePageFragment.class),
            Map.entry("book_courses", BookSelectionFragment.class),
            Map.entry("course_list", RefreshableListFragment.class));
}
