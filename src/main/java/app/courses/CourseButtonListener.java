/*
 * Click handler for VideoCourseDetailFragment's buttons, chosen by a fixed action code. Buying
 * loads the pricing plans and keeps the opened sheet on the fragment, enrolment reuses
 * CourseActionListener.send, and any other code moves from the add-on dialog to the payment
 * options.
 */
package app.courses;

import android.view.View;
import android.widget.Toast;

import com.logical.science.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

import app.ui.listener.PricingPlanSheet;
import network.ApiClient;
import network.ListCallback;

/**
 * The video course screen's buttons: 0 buy (the course's pricing plans), 1 enrol in a free course,
 * 2 go on from the add-ons.
 */
public class CourseButtonListener implements View.OnClickListener {
    public final VideoCourseDetailFragment fragment;
    public final CourseModel course;
    /**
     * 0 and 1 have their own cases, and any other value runs the default.
     */
    public final int action;

    public CourseButtonListener(VideoCourseDetailFragment fragment, CourseModel course, int action) {
        this.fragment = fragment;
        this.course = course;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        VideoCourseDetailFragment f = fragment;
        switch (action) {
            case 0:
                // The sheet opens only once the plans arrive and is kept in pricingPlansDialog; a
                // failure only shows a toast.
                ApiClient.getInstance().getApi().getPricingPlans(course.getId())
                        .enqueue(new ListCallback<CoursePricingPlansModel>(
                                plans -> f.pricingPlansDialog = PricingPlanSheet.show(f.requireContext(), course, plans, f),
                                code -> Toast.makeText(f.getContext(), R.string.server_not_responding, Toast.LENGTH_SHORT).show()));
                break;
            case 1:
                // Action 1 makes send call enrol, with the toast following the server's answer.
                CourseActionListener.send(f, course.getId(), 1);
                break;
            default:
                // The add-on dialog is closed before the payment options open.
                f.upSellDialog.dismiss();
                f.showPaymentOptions();
                break;
        }
    }
}
