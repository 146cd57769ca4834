/*
 * Adds no behaviour. Everything comes from TeacherListCallback, given the fragment and the view
 * model in that order.
 */
package app.viewmodels;

import app.courses.DoubtsFragment;

/**
 * TeacherListCallback for the teachers from the app's own API.
 */
public class DefaultTeacherListCallback extends TeacherListCallback {
    public DefaultTeacherListCallback(DoubtsFragment fragment, DoubtsViewModel viewModel) {
        super(fragment, viewModel);
    }
}
