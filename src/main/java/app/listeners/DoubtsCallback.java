/*
 * Declares the results the doubt requests deliver: three list loads, a post outcome, a delete
 * outcome and a comment load, each through its own method.
 */
package app.listeners;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/**
 * What the doubts server calls hand back to the doubts screen.
 */
public interface DoubtsCallback {
    void setExamList(List<DoubtExamDataModel> list);

    void setTeacherList(List<TeacherModel> list);

    void setDoubtList(List<DoubtListDataModel> list);

    /**
     * This flag is named success, while onDeleteResult's flag is named failed, so the two booleans
     * read in opposite senses.
     */
    void onPostResult(boolean success);

    /** failed: false when the server removed the doubt. */
    void onDeleteResult(boolean failed);

    void onCommentsLoaded(List<DoubtCommentDataModel> list);
}
