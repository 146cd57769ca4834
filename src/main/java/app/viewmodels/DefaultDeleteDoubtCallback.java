/*
 * Adds no behaviour. The delete result is handled entirely by DeleteDoubtCallback, with the same
 * fragment and view model.
 */
package app.viewmodels;

import app.courses.DoubtsFragment;

/**
 * DeleteDoubtCallback for a delete through the app's own API.
 */
public class DefaultDeleteDoubtCallback extends DeleteDoubtCallback {
    public DefaultDeleteDoubtCallback(DoubtsFragment fragment, DoubtsViewModel viewModel) {
        super(fragment, viewModel);
    }
}
