/*
 * Turns a tile type string from the server into an Intent for the screen that the tile opens. A
 * type listed in TileScreenActivity.SCREENS takes precedence over everything and opens
 * TileScreenActivity, carrying the type as an extra. Otherwise a fixed switch picks the screen,
 * and for "course" the choice also depends on the course screen variant in the cached
 * configuration. Any unrecognised type, null included, opens MainActivity, so the method never
 * returns null.
 */
package com.tornevo.core.model;

import android.content.Context;
import android.content.Intent;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseCategoriesActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.LiveClassesActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PreviousLiveActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TileScreenActivity;

/** Maps a tile's type, as the server names it, to the screen that the tile opens. */
public final class TileType {
    /**
     * Single shared instance. The private constructor stops others from being made, and the class
     * holds no state.
     */
    public static final TileType INSTANCE = new TileType();

    private TileType() {
    }

    public Intent getTileActivity(Context context, String tileType) {
        // String.valueOf turns a null type into "null", so neither the map lookup nor the switch
        // below throws NullPointerException on null input.
        if (TileScreenActivity.SCREENS.containsKey(String.valueOf(tileType))) {
            // The raw type goes along as the tile_type extra.
            return new Intent(context, TileScreenActivity.class).putExtra("tile_type", tileType);
        }
        Class<?> screen;
        switch (String.valueOf(tileType)) {
            case "course":
                // Reads the course screen variant from the cached configuration on each call, so a
                // changed setting takes effect on the next call.
                screen = courseScreen(ConfigurationModel.cached(context).getCourseScreen());
                break;
            case "google_drive":
                screen = GoogleDriveCourseActivity.class;
                break;
            case "instructors":
                screen = InstructorSearchActivity.class;
                break;
            case "home_store":
                screen = HomeStoreActivity.class;
                break;
            case "teachers":
                screen = TeachersActivity.class;
                break;
            case "offline_center":
                screen = OfflineCenterCoursesActivity.class;
                break;
            case "cart":
                screen = NewCartActivity.class;
                break;
            case "test_series":
                screen = TestSeriesActivity.class;
                break;
            case "ctet":
                // Returns at once with a ctet extra set to true. Every other case falls through to
                // a plain Intent with no extras.
                return new Intent(context, TestSeriesActivity.class).putExtra("ctet", true);
            case "live":
                // live opens PreviousLiveActivity, while live_classes opens LiveClassesActivity.
                screen = PreviousLiveActivity.class;
                break;
            case "live_classes":
                screen = LiveClassesActivity.class;
                break;
            case "study_material":
                screen = StudyMaterialActivity.class;
                break;
            case "current_affairs":
                screen = CurrentAffairsActivity.class;
                break;
            case "store":
                screen = StoreActivity.class;
                break;
            case "counselling":
                screen = CounsellingActivity.class;
                break;
            case "quick_links":
                screen = QuickLinksActivity.class;
                break;
            case "audio":
                screen = AudioActivity.class;
                break;
            case "categorized_folder_level":
                screen = CategorizedFolderLevelCoursesActivity.class;
                break;
            default:
                // Any type not matched above lands here, because matching is case-sensitive. For
                // example, "Course" with a capital letter opens MainActivity.
                screen = MainActivity.class;
        }
        return new Intent(context, screen);
    }

    /**
     * Maps the configured variant to a course screen. A null variant becomes "null" and, like any
     * unknown value, gives CourseActivity. For example, "folder" gives FolderCoursesActivity.
     */
    private static Class<?> courseScreen(String variant) {
        switch (String.valueOf(variant)) {
            case "categorized":
                return CategorizedCourseActivity.class;
            case "categories":
                return CourseCategoriesActivity.class;
            case "card":
                return ExampurStyleCourseActivity.class;
            case "folder":
                return FolderCoursesActivity.class;
            default:
                return CourseActivity.class;
        }
    }
}
