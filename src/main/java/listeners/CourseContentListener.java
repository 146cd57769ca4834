/*
 * Callbacks a course content screen implements to receive record, concept, topic and course lists,
 * a quiz title, errors, messages, and loading or progress state. Each method only hands over data,
 * so what is shown and when is decided by whoever calls them.
 */
package listeners;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

/**
 * What a course's content screen shows of CourseContentViewModel's answers.
 */
public interface CourseContentListener {
    void showRecords(List<AllRecordModel> recordList);

    void showError(String error);

    void setLoading(boolean value);

    void showMessage(String message);

    void showCourses(List<MyCourseStudyModel> courses);

    void showConcepts(List<AllConceptModel> conceptList);

    void showTopics(List<AllTopicModel> topicList);

    void showRecordList(List<AllRecordModel> recordModels);

    void showQuizTitle(QuizTitleModel quizTitleModel);

    void setProgressVisible(boolean visible);
}
