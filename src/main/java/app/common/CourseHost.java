/*
 * Callback from a course screen to the activity hosting it.
 */
package app.common;

/**
 * An activity that shows a course screen; the screen tells it when it is attached.
 */
public interface CourseHost {
    void attachFragment();
}
