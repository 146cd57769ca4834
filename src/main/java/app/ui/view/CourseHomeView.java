/*
 * Callbacks a course row uses to reach its screen: download, saving an image, opening a course and
 * going back to the main screen.
 */
package app.ui.view;

import android.graphics.Bitmap;

import com.tornevo.core.model.CourseModel;

/**
 * The course home screen's actions on a course row.
 */
public interface CourseHomeView {
    void downloadCourse(String name);

    void saveImage(String fileName, String url, String directory, Bitmap bmp);

    void openCourse(CourseModel course);

    void openMainScreen();
}
