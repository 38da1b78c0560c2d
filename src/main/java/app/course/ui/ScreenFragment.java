/*
 * Serves as the base for the titled list screens. onCreateView inflates a title, an empty-state
 * text, a pull-to-refresh wrapper and a list, and each subclass supplies its title through
 * titleRes. The show helpers bind a LiveData list and the view model's error stream to the list:
 * each emission rebuilds the rows and updates the empty text, and each error stops the spinner,
 * showing the empty text only when there are no rows. Within this class, showEmpty is the only
 * place that stops the spinner. Course cards call back into the click methods, which open the
 * course, its details, a watch screen or a share link.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseListScreen;
import com.tornevo.core.model.AppLinkType;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.ApiViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;
import androidx.arch.core.util.Function;

import app.adapter.CourseAdapter2;
import app.adapter.ItemActionListener;
import app.adapter.ListAdapterHost;
import app.adapter.ListRowAdapter;
import app.adapter.TestSeriesListAdapter;

/** A titled screen: pull to refresh, a list and an empty-state text; a course in the list opens on a tap. */
public class ScreenFragment extends BaseFragment implements CourseAdapter2.CourseClickListener, TestSeriesListAdapter.LinkHost {
    /**
     * These view fields are set in onCreateView, so subclasses may use them only from
     * onViewCreated on.
     */
    public TextView titleView;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * This is set only by showCourses and stays null on screens that list other rows.
     */
    public CourseAdapter2 courseAdapter;

    /**
     * Subclasses override this; the default is the app's name.
     */
    protected int titleRes() {
        return R.string.app_name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen, container, false);
        titleView = view.findViewById(R.id.screen_title);
        emptyView = view.findViewById(R.id.empty_text);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recycler_view);
        titleView.setText(titleRes());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Pull-to-refresh starts disabled and is enabled only by setRefreshListener, so screens
        // without a reload cannot be pulled.
        swipeRefreshLayout.setEnabled(false);
        return view;
    }

    protected void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void showEmpty(boolean empty) {
        // Every data and error path in this class ends here, which is what stops the refresh
        // spinner.
        swipeRefreshLayout.setRefreshing(false);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Lists the courses that the data brings; a failed request leaves the empty-state text. */
    protected void showCourses(LiveData<List<CourseModel>> data, ApiViewModel viewModel) {
        // Each call creates a new adapter, so a rebuilt view does not reuse the old one.
        courseAdapter = new CourseAdapter2(this, true);
        recyclerView.setAdapter(courseAdapter);
        // The view's lifecycle owner drops the observer when the view is destroyed, so a rebuilt
        // view does not get doubled callbacks.
        data.observe(getViewLifecycleOwner(), list -> {
            courseAdapter.setData(list);
            // The empty text follows the list just delivered, so an empty list hides the rows
            // shown before it.
            showEmpty(list.isEmpty());
        });
        // An error keeps the rows already shown; the empty text appears only when the adapter has
        // none.
        viewModel.error.observe(getViewLifecycleOwner(), message -> showEmpty(courseAdapter.getItemCount() == 0));
    }

    /** The course view model, its courses listed while the first load runs. */
    protected CourseViewModel showCourseList() {
        CourseViewModel model = new ViewModelProvider(this).get(CourseViewModel.class);
        showCourses(model.courses, model);
        // The spinner is set by hand because no swipe started this load. showEmpty stops it when
        // data or an error arrives.
        swipeRefreshLayout.setRefreshing(true);
        return model;
    }

    /** Lists one line of text for each item; a failed request leaves the empty-state text. */
    protected <T> TextAdapter showTexts(LiveData<List<T>> data, ApiViewModel viewModel, Function<T, String> text) {
        TextAdapter adapter = new TextAdapter();
        // The adapter's own lines are passed as the rows, so each emission refills exactly what
        // the adapter shows.
        showRows(data, viewModel, adapter, adapter.lines, text);
        return adapter;
    }

    /** Lists each item by its name; a tap hands the item to the listener (DispatchingClickListener 23). */
    protected <T> void showEntries(LiveData<List<T>> data, ApiViewModel viewModel, Function<T, String> name, ItemActionListener listener) {
        ListAdapterHost<T> adapter = new ListAdapterHost<>(new ArrayList<>(), name, listener);
        // The identity function puts each item in as its own row; the adapter turns it into text
        // with name.
        showRows(data, viewModel, adapter, adapter.items, item -> item);
    }

    /** Lists one row of the given adapter for each item. */
    protected <S, T> void showRows(LiveData<List<S>> data, ApiViewModel viewModel, ListRowAdapter<T> adapter, Function<S, T> row) {
        // The adapter's items list serves as the rows.
        showRows(data, viewModel, adapter, adapter.items, row);
    }

    /** Lists one row of the adapter for each item, in the adapter's own list of rows. */
    protected <S, T> void showRows(LiveData<List<S>> data, ApiViewModel viewModel, RecyclerView.Adapter<?> adapter, List<T> rows, Function<S, T> row) {
        // The adapter is attached before any data arrives, so the list stays empty until the first
        // emission.
        recyclerView.setAdapter(adapter);
        data.observe(getViewLifecycleOwner(), list -> {
            // The same list is cleared and refilled because the adapter holds it. For example,
            // items [x, y] with row r become rows [r(x), r(y)].
            rows.clear();
            for (S item : list) {
                rows.add(row.apply(item));
            }
            // A full refresh is done because every row is rebuilt.
            adapter.notifyDataSetChanged();
            showEmpty(list.isEmpty());
        });
        viewModel.error.observe(getViewLifecycleOwner(), message -> showEmpty(adapter.getItemCount() == 0));
    }

    /**
     * Plain text rows built in code, one TextView for each entry in lines.
     */
    public static final class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<String> lines = new ArrayList<>();
        /**
         * This is optional; while it is null, the rows take no taps. It receives the row's
         * position.
         */
        public androidx.core.util.Consumer<Integer> onItemClick;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(lines.get(position));
            if (onItemClick != null) {
                // The position is read at click time, so a row that has moved reports where it is
                // now; while the row is being removed, it reports NO_POSITION (-1). The listener
                // is set only if onItemClick was set when the row was bound.
                holder.itemView.setOnClickListener(v -> onItemClick.accept(holder.getBindingAdapterPosition()));
            }
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        public void clear() {
            lines.clear();
            // Clearing the lines without this notify would leave the old rows on screen.
            notifyDataSetChanged();
        }
    }

    public void openCourse(CourseModel course) {
        // The course is put in the shared view model before the activity starts, and its id also
        // goes in the "id" extra.
        courseViewModel.setSelectedCourse(course);
        startActivity(new Intent(requireContext(), CourseActivity.class).putExtra("id", course.getId()));
    }

    @Override
    public void onPrimaryClick(CourseModel course) {
        openCourse(course);
    }

    /** A course card's details button: the course's details take the list's place; back returns to it. */
    @Override
    public void onSecondaryClick(CourseModel course) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("courseModel", course);
        VideoCourseDetailFragment detail = new VideoCourseDetailFragment();
        detail.setArguments(arguments);
        // This fragment is swapped out of its own container, whose id equals getId(), so it must
        // have been added to a container with an id. The back stack entry lets back restore the
        // list.
        getParentFragmentManager().beginTransaction().replace(getId(), detail).addToBackStack(null).commit();
    }

    @Override
    public void onWatchClick(CourseModel course) {
        // When watch returns false, the course screen opens instead.
        if (!CourseListScreen.watch(requireContext(), course)) {
            openCourse(course);
        }
    }

    @Override
    public void onShareClick(CourseModel course) {
        // The share link carries the course's id, name and thumbnail and is typed as a course
        // link.
        openDynamicLink(new DynamicLinkModel(course.getId(), course.getCourseName(), AppLinkType.Course, course.getCourseThumbnail()));
    }

    @Override
    public void openDynamicLink(DynamicLinkModel link) {
        // pendingDynamicLink is set before the generator is called, so it already holds this link
        // when the generator runs.
        pendingDynamicLink = link;
        dynamicLinkGenerator.generateDynamicLink(activity, link);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
