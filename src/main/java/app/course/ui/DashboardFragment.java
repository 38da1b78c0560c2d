/*
 * Shows the home screen: configured tiles from the dashboard view model above the course list,
 * with courses loaded on start and on swipe. Tiles come from the stored configuration first, and
 * again whenever the configuration LiveData changes. A tile opens the activity that TileType maps
 * its type to, and a course's primary action is passed to MainActivity's purchaseCourse.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;

import app.adapter.HomeAdapter;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TileType;

/** The home tab: the configured tiles and the courses on offer; its title opens the search. */
public class DashboardFragment extends ScreenFragment implements HomeAdapter.OnTileClickListener {
    @Override
    protected int titleRes() {
        return R.string.fr_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setOnClickListener(new SearchClickListener(this, 4));
        showCourses(courseViewModel.courses, courseViewModel);
        // The swipe and the first load both call fetchAllCourses with this fragment.
        setRefreshListener(() -> courseViewModel.fetchAllCourses(this));
        swipeRefreshLayout.setRefreshing(true);
        courseViewModel.fetchAllCourses(this);
        showTiles(dashboardViewModel.getConfigurationModel());
        dashboardViewModel.configuration.observe(getViewLifecycleOwner(), this::showTiles);
    }

    /** The configured tiles above the courses; on a first start they come with the server's answer. */
    private void showTiles(ConfigurationModel config) {
        // With no configuration or no tiles, the adapter set by showCourses stays in place.
        if (config != null && !AppUtils.isEmptyList(config.getHomeTiles())) {
            HomeAdapter tiles = new HomeAdapter(config.getHomeTheme(), this);
            tiles.differ.submitList(config.getHomeTiles());
            // ConcatAdapter puts the tiles ahead of the existing course adapter; each call builds
            // a new one.
            recyclerView.setAdapter(new ConcatAdapter(tiles, courseAdapter));
        }
    }

    @Override
    public void onTileClick(Tile tile) {
        startActivity(TileType.INSTANCE.getTileActivity(requireContext(), tile.getTileType()).putExtra("name", tile.getTitle()).putExtra("url", tile.getUrl()));
    }

    @Override
    public void onPrimaryClick(CourseModel course) {
        ((MainActivity) requireActivity()).purchaseCourse(course);
    }
}
