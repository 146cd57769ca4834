/*
 * Loads a course's demo recordings into a CourseContentListener. The loading flag is turned on
 * before the request and off once records arrive. errorText maps a failure code to a message.
 */
package viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.logical.science.R;

import listeners.CourseContentListener;
import network.ApiClient;
import network.ListCallback;

/**
 * A course's content from the server.
 */
public class CourseContentViewModel extends AndroidViewModel {

    public CourseContentViewModel(@NonNull Application application) {
        super(application);
    }

    /** The course's demo recordings; a failed answer is shown as an error. */
    public void fetchCourseContent(String courseId, CourseContentListener listener) {
        listener.setLoading(true);
        // Records go to the listener only after loading is switched off.
        ApiClient.getInstance().getApi().getDemoRecordings(courseId).enqueue(new ListCallback<>(records -> {
            listener.setLoading(false);
            listener.showRecords(records);
        }, code -> listener.showError(errorText(getApplication(), code))));
    }

    /** No answer reads as no internet; any other failure as the server not responding. */
    public static String errorText(Application application, int code) {
        // Public and static, it needs only the Application: code 0 gives no_internet_, while 404
        // or 500 give server_not_responding.
        return application.getString(code == 0 ? R.string.no_internet_ : R.string.server_not_responding);
    }
}
