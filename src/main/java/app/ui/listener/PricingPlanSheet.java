/*
 * Builds a list of plans in code and shows it as the content of a bottom sheet styled with
 * SheetDialog.
 */
package app.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.logical.science.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

import java.util.List;

/**
 * The sheet of a course's pricing plans.
 */
public class PricingPlanSheet {

    /** Told the plan chosen in the sheet. */
    public interface PricingPlanListener extends PricingPlanAdapter.PricingPlanListener {
    }

    /**
     * Takes the adapter's listener type, so both it and the sheet's subinterface qualify; returns
     * the sheet already shown, so the caller can dismiss it.
     */
    public static BottomSheetDialog show(Context context, CourseModel course, List<CoursePricingPlansModel> plans,
                                         PricingPlanAdapter.PricingPlanListener listener) {
        RecyclerView list = new RecyclerView(context);
        // Without a layout manager a RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new PricingPlanAdapter(context, plans, course, listener));
        BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.SheetDialog);
        sheet.setContentView(list);
        sheet.show();
        return sheet;
    }
}
