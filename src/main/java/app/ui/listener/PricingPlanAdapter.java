/*
 * Builds on LinkAdapter with no link and a click consumer, so a tap always reaches the consumer.
 */
package app.ui.listener;

import android.content.Context;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

import java.util.List;

/**
 * A course's pricing plans; the chosen one goes to the listener, with the course at its price.
 */
public class PricingPlanAdapter extends LinkAdapter<CoursePricingPlansModel> {

    public interface PricingPlanListener {
        void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel model);
    }

    public PricingPlanAdapter(Context context, List<CoursePricingPlansModel> plans, CourseModel course, PricingPlanListener listener) {
        // Row text is the plan title, two spaces, a rupee sign and the price; a plan Basic at 499
        // shows Basic  ₹ 499.
        super(context, plans, plan -> plan.getTitle() + "  ₹ " + plan.getPrice(), null,
                plan -> {
                    // Overwrites the shared course's price before notifying, so the listener and
                    // anyone else holding the course see the chosen plan's price.
                    course.setPrice(plan.getPrice());
                    listener.onPricingPlanSelected(course, plan);
                });
    }
}
