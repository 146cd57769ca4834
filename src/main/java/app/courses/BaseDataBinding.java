package app.courses;

/**
 * A screen that hands itself to the course home screen (CourseHomeFragment(BaseDataBinding)).
 */
public interface BaseDataBinding {
}
