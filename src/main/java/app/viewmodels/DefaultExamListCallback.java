/*
 * Adds no behaviour. The exam list is handled by ExamListCallback, with the arguments passed on in
 * the same order.
 */
package app.viewmodels;

import app.courses.DoubtsFragment;

/**
 * ExamListCallback for the exams from the app's own API.
 */
public class DefaultExamListCallback extends ExamListCallback {
    public DefaultExamListCallback(DoubtsViewModel viewModel, DoubtsFragment fragment) {
        super(viewModel, fragment);
    }
}
