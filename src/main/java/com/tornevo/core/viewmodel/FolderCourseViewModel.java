/*
 * Fetches folder course lists by offset and hands each page either to a fragment listener or to
 * LiveData. Only the first page of getFolderCourses is written to preferences, and
 * getCachedFolderCourses reads it back through cachedList by the same key. The selected course is
 * stored through select and read through selected under one key. getFolderCoursesContentsV2 uses a
 * separate course endpoint with folder, parent and optional search filters, and posts to contents.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CourseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.course.ui.FolderAllCoursesFragment;
import app.course.ui.FolderFreeCourseFragment;

/** The courses of folders, paged by offset; the first page of all courses is cached. */
public class FolderCourseViewModel extends ApiViewModel {
    public final MutableLiveData<List<CourseModel>> contents = new MutableLiveData<>();
    /** The first page of the folder courses, for a screen that is no FolderAllCoursesFragment. */
    public final MutableLiveData<List<CourseModel>> folderCourses = new MutableLiveData<>();

    public FolderCourseViewModel(@NonNull Application application) {
        super(application);
    }

    public void getFolderCourses(FolderAllCoursesFragment listener, int offset) {
        call(api().getFolderCourses(offset, 0), data -> {
            JsonObject page = data.getAsJsonObject();
            // Only offset 0 replaces the cache, so later pages never overwrite the stored first
            // page.
            if (offset == 0) {
                prefs().edit().putString("folder_courses", page.get("courses").toString()).apply();
            }
            // Without a listener the page goes to folderCourses and the total is dropped; with
            // one, the listener gets the courses together with the server's total.
            if (listener == null) {
                folderCourses.postValue(list(page.get("courses"), CourseModel.class));
                return;
            }
            listener.onCoursesLoaded(list(page.get("courses"), CourseModel.class), page.get("total").getAsInt());
        }, message -> {
            // Errors reach only a listener, so with a null listener a failed request produces no
            // callback.
            if (listener != null) {
                listener.onErrorMessage(message);
            }
        });
    }

    public void getFolderFreeCourse(int offset, FolderFreeCourseFragment listener) {
        // The second argument here is 1, where getFolderCourses passes 0. The listener is called
        // directly, so it must not be null.
        call(api().getFolderCourses(offset, 1), data -> listener.showCourses(list(data.getAsJsonObject().get("courses"), CourseModel.class)));
    }

    public List<CourseModel> getCachedFolderCourses() {
        return cachedList("folder_courses", CourseModel.class);
    }

    public void setSelectedCourse(CourseModel courseModel) {
        select("selected_course", courseModel);
    }

    public CourseModel getSelectedCourse() {
        return selected("selected_course", CourseModel.class);
    }

    /** The courses of a folder (its parent a sub-category), paged by offset, optionally searched by name. */
    public void getFolderCoursesContentsV2(Object host, int offset, String folderId, String parentId, String query) {
        Map<String, String> map = new HashMap<>();
        map.put("folder_id", folderId);
        map.put("parent_id", parentId);
        map.put("offset", String.valueOf(offset));
        // A null query leaves param out of the map entirely, while folderId and parentId are put
        // even when null.
        if (query != null) {
            map.put("param", query);
        }
        call(api().getCourses(map), data -> contents.postValue(list(data, CourseModel.class)));
    }
}
