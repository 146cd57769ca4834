/*
 * Adapts the list callback to the course detail view, so showFaqs runs on both paths: with the
 * loaded list, or with an empty list for any error code.
 */
package viewmodel;

import com.tornevo.core.listener.CourseDetailView2;
import com.tornevo.core.model.FAQDataModel;

import java.util.ArrayList;

import network.ListCallback;

/**
 * Hands the server's faq list to the course screen; a failed load shows an empty one.
 */
public class FaqCallback extends ListCallback<FAQDataModel> {
    public FaqCallback(CourseDetailView2 view, boolean refresh, FAQViewModel viewModel) {
        super(view::showFaqs, code -> view.showFaqs(new ArrayList<>()));
    }
}
