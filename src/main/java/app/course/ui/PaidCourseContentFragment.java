/*
 * Lists a paid course's subjects and leads the user to the next content screen, skipping a level
 * when it holds exactly one entry. onViewCreated reads courseid and isPurchased from the arguments
 * and requests the subjects, and showCourseStudy fills the list or shows a no-data message.
 * Tapping a subject stores subjectId and requests its topics. onTopicsLoaded opens the topic
 * screen unless there is exactly one topic, in which case it stores topicId and requests that
 * topic's concepts. onConceptsLoaded then opens the concept screen for two or more concepts and
 * the record screen otherwise, and each screen receives the stored ids as intent extras.
 */
package app.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import app.utils.AppUtils;
import app.billing.AppConfig;
import app.adapter.CourseStudyAdapter;
import app.binding.FragmentRecordedBinding;
import listeners.CourseContentListener;
import com.rv.manushi.study.R;

import java.util.List;

public class PaidCourseContentFragment extends BaseFragment implements CourseContentListener, CourseStudyAdapter.CourseStudyAdapterListener {

    /**
     * Filled at different steps: courseId and isPurchased in onViewCreated, subjectId on a subject
     * click, and topicId only when a subject has exactly one topic; otherwise topicId keeps any
     * earlier value.
     */
    public String courseId, subjectId, topicId, isPurchased;
    public RecordedViewModel recordedViewModel;
    public FragmentRecordedBinding binding;

    /**
     * Stored in onAttach and used for the intents and the grid layout manager.
     */
    public Context context;

    /**
     * True gives a one-column list, false a three-column grid.
     */
    public boolean isNewUI = AppConfig.isSubjectListView();

    @Override
    public void onRecordsRefreshed(List<AllRecordModel> recordList) {}

    @Override
    public void showCourseStudy(List<MyCourseStudyModel> myCourseStudyModels) {
        // A new adapter is created and set on every non-empty result, so each load replaces the
        // whole list.
        if (!AppUtils.isListEmpty(myCourseStudyModels)) {
            CourseStudyAdapter adapter = new CourseStudyAdapter(getActivity(), myCourseStudyModels,this);
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            binding.statusText.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }else{
            binding.statusText.setText(AppUtils.getString(R.string.no_data_available));
            binding.statusText.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.GONE);
            binding.loadingText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null and must hold isPurchased, because isPurchased.equals
        // below throws on null.
        courseId = getArguments().getString("courseid");
        isPurchased = getArguments().getString("isPurchased");

        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);

        binding.recyclerView.setHasFixedSize(true);
        if (isNewUI) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }else{
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        binding.loadingText.setVisibility(View.VISIBLE);
        binding.statusText.setText(getActivity().getResources().getString(R.string.please_wait_));

        binding.loadingText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        // Only statusText with the wait message stays visible until a result callback replaces it.
        binding.statusText.setVisibility(View.VISIBLE);
        recordedViewModel.getCourseSubjects(courseId, this);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshHandler(this, 9));

        // Only an unpurchased course, marked "0", posts demo leads; courseViewModel is inherited,
        // not declared here.
        if (isPurchased.equals("0")) {
            courseViewModel.postDemoLeads(courseId,"1","2");
        }
    }

    /**
     * Nothing opens when isAdded() returns false. The same guard applies to the record and topic
     * screens.
     */
    public final void openConceptActivity(){
        if (isAdded()) {
            Intent intent = new Intent(context, PaidCourseConceptActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("topicid", topicId);
            intent.putExtra("isPurchased", isPurchased);
            startActivity(intent);
        }
    }

    public final void openRecordActivity(){
        if (isAdded()) {
            Intent intent = new Intent(context, PaidCourseRecordActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("topicid", topicId);
            intent.putExtra("isPurchased", isPurchased);
            startActivity(intent);
        }
    }

    /**
     * No topicId is passed, because this screen opens when there are zero or several topics.
     */
    public final void openTopicActivity() {
        if (isAdded()) {
            Intent intent = new Intent(context, PaidCourseTopicActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("isPurchased", isPurchased);
            startActivity(intent);
        }
    }

    @Override
    public void setRefreshing2(boolean refreshing) {
        binding.swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void showError(String errorMsg) {
        // Stops the refresh spinner and shows only the error text, hiding the list and the status.
        binding.swipeRefresh.setRefreshing(false);
        binding.errorText.setText(errorMsg);

        binding.statusText.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.loadingText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> body) {
        // One concept or none goes straight to the records, and two or more open the concept list;
        // for example, 3 concepts open PaidCourseConceptActivity. An exception also falls back to
        // the record screen.
        try {
            if (!AppUtils.isListEmpty(body)) {
                if (body.size() == 1) {
                    openRecordActivity();
                } else {
                    openConceptActivity();
                }
            } else {
                openRecordActivity();
            }
        }catch (Exception e){
            e.printStackTrace();
            openRecordActivity();
        }
    }

    @Override
    public void onTopicsLoaded(List<AllTopicModel> body) {
        // With exactly one topic, the topic level is skipped: its id is stored and its concepts
        // are fetched, which leads to onConceptsLoaded. Zero or several topics, or an exception,
        // open the topic list.
        try {
            if (!AppUtils.isListEmpty(body)) {
                if (body.size() == 1) {
                    this.topicId = body.get(0).getTopicid();
                    recordedViewModel.getAllConcepts(courseId, subjectId, body.get(0).getTopicid(),this);
                } else {
                    openTopicActivity();
                }
            } else {
                openTopicActivity();
            }
        }catch (Exception e){
            e.printStackTrace();
            openTopicActivity();
        }
    }

    @Override
    public void onRecordsReceived(List<AllRecordModel> recordList) {}

    /** A subject's topics decide the next screen (onTopicsLoaded). */
    @Override
    public void onSubjectClick(String subjectId) {
        this.subjectId = subjectId;
        // The topics come through courseViewModel, and the result returns to this fragment's
        // onTopicsLoaded.
        courseViewModel.getAllTopics(courseId, subjectId, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecordedBinding.inflate(inflater);
        return binding.getRoot();
    }

}
