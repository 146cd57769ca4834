/*
 * Renders each course's name and rupee price in an item_course row and wires three clicks to the
 * home view. The row opens the course, Get passes the course name to downloadCourse, and Save
 * passes a file name, the thumbnail and a folder to saveImage. The clicks are rebuilt on every
 * bind from the course at that position, so a recycled holder never acts on its old course. The
 * list is the caller's own ArrayList, read by position.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.CourseHomeView;
import app.ui.view.CourseListView;

/**
 * Course rows: name and price. A row opens its course; "Get" asks for the course and "Save" saves
 * its image, each through the home view.
 */
public class FeaturedCourseAdapter extends RecyclerView.Adapter<FeaturedCourseAdapter.Holder> {
    public final Activity activity;
    public final CourseHomeView homeView;
    public final CourseListView listView;
    public final ArrayList<CourseModel> courses;
    public final boolean featured;
    public final List<String> selectedNames;

    public FeaturedCourseAdapter(Activity activity, CourseHomeView homeView, CourseListView listView,
                                 ArrayList<CourseModel> courses, boolean featured, List<String> selectedNames) {
        this.activity = activity;
        this.homeView = homeView;
        this.listView = listView;
        this.courses = courses;
        this.featured = featured;
        this.selectedNames = selectedNames;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CourseModel course = courses.get(position);
        holder.name.setText(course.getCourseName());
        // Formats the price through the price_rupees string resource, with the course price as its
        // only argument.
        holder.price.setText(activity.getString(R.string.price_rupees, course.getPrice()));
        // Every click goes through homeView, so it must be non-null once rows are shown.
        holder.itemView.setOnClickListener(v -> homeView.openCourse(course));
        holder.get.setOnClickListener(v -> homeView.downloadCourse(course.getCourseName()));
        // The file name is the course id plus .jpg, so id 42 gives 42.jpg; courses is passed as
        // the folder and null as the last argument.
        holder.save.setOnClickListener(v -> homeView.saveImage(course.getId() + ".jpg",
                course.getCourseThumbnail(), "courses", null));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;
        public final View get;
        public final View save;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.course_name);
            price = view.findViewById(R.id.course_price);
            get = view.findViewById(R.id.course_get);
            save = view.findViewById(R.id.course_save);
        }
    }
}
