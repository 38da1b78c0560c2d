package com.tornevo.core.model;

import android.content.Context;
import android.content.Intent;

import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PreviousLiveActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TileScreenActivity;

/** Maps a tile's type, as the server names it, to the screen that the tile opens. */
public final class TileType {
    public static final TileType INSTANCE = new TileType();

    private TileType() {
    }

    public Intent getTileActivity(Context context, String tileType) {
        Class<?> screen;
        switch (String.valueOf(tileType)) {
            case "course":
                screen = CourseActivity.class;
                break;
            case "test_series":
                screen = TestSeriesActivity.class;
                break;
            case "ctet":
                return new Intent(context, TestSeriesActivity.class).putExtra("ctet", true);
            case "live":
                screen = PreviousLiveActivity.class;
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
            case "categorized_folder_level":
                screen = CategorizedFolderLevelCoursesActivity.class;
                break;
            case "all_courses":
            case "course_list":
            case "drive_courses":
            case "class_courses":
            case "test_series_search":
            case "live_test_series":
            case "live_upcoming":
            case "free_content":
            case "feed":
            case "feed_images":
                return new Intent(context, TileScreenActivity.class).putExtra("tile_type", tileType);
            default:
                screen = MainActivity.class;
        }
        return new Intent(context, screen);
    }
}
