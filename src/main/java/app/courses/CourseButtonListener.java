package app.courses;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.logical.science.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

import app.ui.listener.PricingPlanAdapter;
import network.ApiClient;
import network.ListCallback;

/**
 * The video course screen's buttons: 0 buy (the course's pricing plans), 1 enrol in a free course,
 * 2 go on from the add-ons.
 */
public class CourseButtonListener implements View.OnClickListener {
    public final VideoCourseDetailFragment fragment;
    public final CourseModel course;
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
                ApiClient.getInstance().getApi().getPricingPlans(course.getId())
                        .enqueue(new ListCallback<CoursePricingPlansModel>(plans -> {
                            RecyclerView list = new RecyclerView(f.requireContext());
                            list.setLayoutManager(new LinearLayoutManager(f.requireContext()));
                            list.setAdapter(new PricingPlanAdapter(f.requireContext(), plans, course, f));
                            f.pricingPlansDialog = new BottomSheetDialog(f.requireContext(), R.style.SheetDialog);
                            f.pricingPlansDialog.setContentView(list);
                            f.pricingPlansDialog.show();
                        }, code -> Toast.makeText(f.getContext(), R.string.server_not_responding, Toast.LENGTH_SHORT).show()));
                break;
            case 1:
                CourseActionListener.send(f, course.getId(), 1);
                break;
            default:
                f.upSellDialog.dismiss();
                f.showPaymentOptions();
                break;
        }
    }
}
