/*
 * Shows each purchase as a PurchasedCourseBinding card bound to the purchase's first course. Its
 * View Course button stores that course as JSON in preferences and then starts
 * CourseExploreActivity. The list is a public field that callers replace or fill, and the adapter
 * reads it by position.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.PurchasedCourseBinding;
import json.JsonHelper;
import utils.AppUtils;

/**
 * The user's purchases, a card for each purchase's first course.
 */
public class MyPurchaseAdapter extends RecyclerView.Adapter<MyPurchaseAdapter.Holder> {
    public final Context context;
    public List<MyPurchaseModel> purchaseList = new ArrayList<>();

    public MyPurchaseAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the generated binding into parent without attaching; the holder keeps
        // the binding to set the course and reach btnViewCourse.
        return new Holder(PurchasedCourseBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyPurchaseModel purchase = purchaseList.get(position);
        // A purchase with an empty course list binds null, and its button then passes null to
        // toJson.
        PurchasedCourseModel course = purchase.getCourse().isEmpty() ? null : purchase.getCourse().get(0);
        holder.binding.setCourse(course);
        // As in Class Courses -> My Courses: the course is selected and opens in CourseExploreActivity.
        holder.binding.btnViewCourse.setOnClickListener(view -> {
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // value can be read when the activity starts.
            AppUtils.getPreferences(context).edit().putString("SELECTED_COURSE", new JsonHelper().toJson(course)).apply();
            context.startActivity(new Intent(context, CourseExploreActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return purchaseList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final PurchasedCourseBinding binding;

        public Holder(PurchasedCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
