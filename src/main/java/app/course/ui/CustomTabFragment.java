/*
 * Lists a course's YouTube classes from RecordedViewModel, keeping one list that the adapter
 * shares and that each emission clears and refills. A tapped video is passed to
 * AllRecordYoutubeAdapter.openRecord with this fragment's adapter. A stream request saves the
 * record as JSON through AppUtils.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AllRecordYoutubeAdapter;
import app.utils.AppUtils;

/** The custom tab of a folder course: its YouTube classes, each played in the player picked, and their PDFs. */
public class CustomTabFragment extends ScreenFragment implements AllRecordYoutubeAdapter.ItemListener {
    /**
     * Kept in a field because onVideoClick passes it to openRecord.
     */
    private AllRecordYoutubeAdapter adapter;

    @Override
    protected int titleRes() {
        return R.string.fr_custom_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<AllRecordYoutubeClassModel> classes = new ArrayList<>();
        adapter = new AllRecordYoutubeAdapter(requireActivity(), classes, false, this);
        recyclerView.setAdapter(adapter);
        RecordedViewModel model = new ViewModelProvider(this).get(RecordedViewModel.class);
        model.youtubeClasses.observe(getViewLifecycleOwner(), list -> {
            // Refilled in place rather than replaced, because the adapter holds this list.
            classes.clear();
            classes.addAll(list);
            adapter.notifyDataSetChanged();
            showEmpty(list.isEmpty());
        });
        // An error shows the empty view only when no classes are held yet.
        model.error.observe(getViewLifecycleOwner(), message -> showEmpty(classes.isEmpty()));
        // Without arguments or a course id, an empty id is requested.
        model.getYoutubeClasses(getArguments() != null ? getArguments().getString("courseid", "") : "");
    }

    @Override
    public void onVideoClick(AllRecordYoutubeClassModel model) {
        AllRecordYoutubeAdapter.openRecord(adapter, model);
    }

    @Override
    public void onStreamRequested(AllRecordModel model) {
        AppUtils.saveVideoJson(requireContext(), new Gson().toJson(model));
    }
}
