/*
 * Shows a paged list of folder free courses in a RecyclerView, using NewUICourseAdapter or
 * CourseAdapter2 depending on AppConfig.isFolderCourseNewUi(). onCreateView builds the binding by
 * hand, and onViewCreated requests the first page from offset 0. It also installs a scroll
 * listener that appends a null placeholder row and requests the next page. FolderCourseViewModel
 * calls back into showCourses, which removes that placeholder, clears isLoadingMore and appends
 * the page, or shows the empty view when nothing has loaded yet. Each click callback stores the
 * chosen course in the view model before starting the matching activity.
 */
package app.course.ui;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import app.utils.AppUtils;
import app.billing.AppConfig;
import app.listeners.HostActivity;
import app.adapter.CourseAdapter2;
import app.adapter.NewUICourseAdapter;
import layouts.FragmentFolderFreeCourseBinding;
import listeners.FolderCourseItemListener;
import com.rv.manushi.study.R;

import java.util.List;

public final class FolderFreeCourseFragment extends BaseFragment implements FolderCourseItemListener, CourseAdapter2.CourseClickListener, NewUICourseAdapter.NewUICourseAdapterListener {
    public FolderCourseViewModel folderCourseViewModel;
    public FragmentFolderFreeCourseBinding binding;
    public CourseAdapter2 courseAdapter;
    public NewUICourseAdapter newUICourseAdapter;
    public HostActivity activity;
    /**
     * Read once when the fragment is constructed; every adapter branch below depends on it, and
     * only the matching adapter is ever created, so the other adapter field stays null.
     */
    public final boolean isNewUI = AppConfig.isFolderCourseNewUi();

    /**
     * Empty by default, in which case onViewCreated falls back to a fixed title.
     */
    public String folderName = "";

    /**
     * Set when the scroll listener sends a page request and cleared in showCourses after the
     * placeholder row is removed; while set, further scroll events at the end add no placeholder
     * and send no request.
     */
    public boolean isLoadingMore;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        // The host activity must implement HostActivity, otherwise this cast throws
        // ClassCastException.
        activity = (HostActivity) requireActivity();
        if (!AppUtils.isNullOrEmpty(folderName)) {
            binding.title.setText(folderName);
        } else {
            binding.title.setText("Folder Free Courses");
        }
        binding.coursesRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (isNewUI) {
            newUICourseAdapter = new NewUICourseAdapter(activity, this, false, this);
            binding.coursesRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.coursesRecycler.setAdapter(newUICourseAdapter);
        } else {
            courseAdapter = new CourseAdapter2(this, true);
            binding.coursesRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.coursesRecycler.setAdapter(courseAdapter);
        }
        // The first page starts at offset 0; its results arrive through showCourses.
        folderCourseViewModel.getFolderFreeCourse(0,this);
        // Load the next page once the list is scrolled to its end
        binding.coursesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The isLoadingMore check keeps repeated scroll events at the end from adding a
                // second placeholder while a request is in flight.
                if (AppUtils.isScrolledToEnd(binding.coursesRecycler) && !isLoadingMore) {
                    if (isNewUI) {
                        // A null entry is appended as a placeholder row. showCourses drops the
                        // last item before addData, so exactly one placeholder may be present.
                        newUICourseAdapter.courses.add(null);
                        newUICourseAdapter.notifyItemInserted(newUICourseAdapter.getItemCount() - 1);
                    } else {
                        courseAdapter.courses.add(null);
                        courseAdapter.notifyItemInserted(courseAdapter.getItemCount() - 1);
                    }
                    // The offset is getItemCount() - 1, which excludes the placeholder just added,
                    // so it equals the number of real courses: 20 loaded courses plus the
                    // placeholder give 21 items and offset 20.
                    isLoadingMore = true;
                    if (isNewUI) {
                        folderCourseViewModel.getFolderFreeCourse(newUICourseAdapter.getItemCount() - 1, FolderFreeCourseFragment.this);
                    } else {
                        folderCourseViewModel.getFolderFreeCourse(courseAdapter.getItemCount() - 1, FolderFreeCourseFragment.this);
                    }
                }
            }
        });
    }

    @Override
    public void openCourseTabs(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void onItemClicked(CourseModel courseModel) {

    }

    /**
     * Stores the selection, then opens the explore screen for the new UI and the detail screen
     * otherwise.
     */
    @Override
    public void openCourse(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        if (isNewUI) {
            startActivity(new Intent(requireContext(), FolderCourseExploreActivity.class));
        }else {
            startActivity(new Intent(requireContext(), FolderCourseDetailActivity.class));
        }
    }

    @Override
    public void openCourseContents(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(requireContext(), FolderCourseTabContentsActivity.class));
    }

    /**
     * Hides the list and shows the no-data view with a fixed title; showCourses calls it only when
     * the response is empty and the adapter holds no rows.
     */
    public void showNoCourses() {
        binding.coursesRecycler.setVisibility(View.GONE);
        binding.noData.getContentView().setVisibility(View.VISIBLE);
        binding.noData.title.setText("No Courses");
    }

    @Override
    public void showCourses(List<? extends CourseModel> courses) {
        if (isNewUI) {
            // An empty later page does not show the empty view, because the adapter still holds
            // rows; it only removes the placeholder and adds nothing.
            if (AppUtils.isListEmpty(courses) && (newUICourseAdapter.getItemCount() == 0)) {
                showNoCourses();
                return;
            }

            binding.coursesRecycler.setVisibility(View.VISIBLE);
            binding.noData.getContentView().setVisibility(View.GONE);
            // A non-zero count is taken to mean the last row is the scroll placeholder. For the
            // first page the count is 0, so nothing is removed. With 21 items, index 20 is
            // removed, and notifyItemRemoved reads the new count, which is 20 and equals the
            // removed index.
            if (newUICourseAdapter.getItemCount() != 0) {
                newUICourseAdapter.courses.remove(newUICourseAdapter.getItemCount() - 1);
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.getItemCount());
                isLoadingMore = false;
            }
            newUICourseAdapter.addData(courses);
        } else {
            if (AppUtils.isListEmpty(courses) && (courseAdapter.getItemCount() == 0)) {
                showNoCourses();
                return;
            }

            binding.coursesRecycler.setVisibility(View.VISIBLE);
            binding.noData.getContentView().setVisibility(View.GONE);
            if (courseAdapter.getItemCount() != 0) {
                courseAdapter.courses.remove(courseAdapter.getItemCount() - 1);
                courseAdapter.notifyItemRemoved(courseAdapter.getItemCount());
                isLoadingMore = false;
            }
            courseAdapter.addData(courses);
        }
    }

    /**
     * Binds views by hand: missingId is updated before each lookup, so a missing view throws a
     * NullPointerException naming the first ID that was not found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToParent false, so the root's layout attributes
        // are not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_folder_free_course_layout, null, false);
        int missingId = R.id.courses_recycler;
        RecyclerView coursesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.courses_recycler);
        if (coursesRecycler != null) {
            missingId = R.id.no_data;
            View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
            if (noDataView != null) {
                FragmentFolderFreeCourseBinding noData = FragmentFolderFreeCourseBinding.bind(noDataView);
                missingId = com.razorpay.R.id.title;
                // The title ID comes from another library's R class, and it is looked up in the
                // whole inflated view rather than inside the no-data view.
                TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                if (title != null) {
                    binding = new FragmentFolderFreeCourseBinding((LinearLayout) view, coursesRecycler, noData, title, 12);
                    return binding.getRoot();
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The adapter callbacks map onto the item listener methods: primary opens the contents,
     * secondary opens the course screen and watch opens the tabs.
     */
    @Override
    public void onPrimaryClick(CourseModel courseModel) {
        openCourseContents(courseModel);
    }

    @Override
    public void onSecondaryClick(CourseModel courseModel) {
        openCourse(courseModel);
    }

    @Override
    public void onWatchClick(CourseModel courseModel) {
        openCourseTabs(courseModel);
    }

    @Override
    public void onShareClick(CourseModel courseModel) {
        // pendingDynamicLink and dynamicLinkGenerator are inherited, not declared here; the link
        // is built from the course id, name and thumbnail and handed to the generator with the
        // host activity.
        pendingDynamicLink = new com.tornevo.core.model.DynamicLinkModel(courseModel.getId(), courseModel.getCourseName(), com.tornevo.core.model.AppLinkType.Course, courseModel.getCourseThumbnail());
        dynamicLinkGenerator.generateDynamicLink(activity, pendingDynamicLink);
    }
}
