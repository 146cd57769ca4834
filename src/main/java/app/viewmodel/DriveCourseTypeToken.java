package app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.GoogleDriveCourseModel;

import java.lang.reflect.Type;

/**
 * The JSON type of the stored Google Drive course.
 */
public class DriveCourseTypeToken extends TypeToken<GoogleDriveCourseModel> {
    public final Type type = getType();

    public DriveCourseTypeToken(CourseViewModel viewModel) {
    }
}
