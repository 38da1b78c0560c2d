/*
 * Callbacks that give a course screen the lists its requests return, plus a refresh state and an
 * error message. Each list method takes already parsed models.
 */
package listeners;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

/** Results of the requests for a course's subjects, topics, concepts and records. */
public interface CourseContentListener {
    /**
     * Takes the same record list type as onRecordsReceived.
     */
    void onRecordsRefreshed(List<AllRecordModel> recordList);

    void showCourseStudy(List<MyCourseStudyModel> myCourseStudyModels);

    void setRefreshing2(boolean refreshing);

    void showError(String errorMsg);

    void onConceptsLoaded(List<AllConceptModel> body);

    void onTopicsLoaded(List<AllTopicModel> body);

    void onRecordsReceived(List<AllRecordModel> recordList);
}
