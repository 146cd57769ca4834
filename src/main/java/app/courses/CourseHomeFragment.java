/*
 * Shows a course home screen with a list of featured courses and a three-column grid of exam
 * categories, both drawn from CourseViewModel after onViewCreated attaches this fragment as its
 * view and asks it to fetch courses. The fragment is also the callback target for the featured
 * adapter, which reaches openCourse, downloadCourse and saveImage through it. Storage actions
 * first check the write permission; when it is missing, the request details are parked in the
 * pending fields and replayed in onRequestPermissionsResult under the shared request code 9.
 * onCoursesLoaded and showNoNetwork let the view model redraw the lists or swap in the no-network
 * layout later.
 */
package app.courses;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.logical.science.R;

import app.ui.listener.CourseCategoryAdapter;
import app.ui.listener.FeaturedCourseAdapter;
import app.ui.util.RecyclerHelper;
import app.ui.view.CourseHomeView;
import app.ui.view.CourseListView;
import utils.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DownloadViewModel;

import java.util.ArrayList;
import java.util.List;

public class CourseHomeFragment extends BaseFragment implements CourseHomeView,CourseCategoryAdapter.CategoryClickListener,CourseListView {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window; showCategories
     * passes it to the category adapter.
     */
    public Context context;
    /**
     * Only assigned by the one-argument constructor; the no-argument constructor leaves it null.
     */
    public BaseDataBinding sourceCallback;
    public RecyclerView featuredRecycler,categoryRecycler;
    public TextView featuredText;
    public CourseViewModel courseViewModel;
    public LinearLayout noNetworkLayout;

    /**
     * Read from the fragment arguments in onViewCreated; either flag selects the filtered path
     * when the category adapter is built.
     */
    public boolean isLiveBatch, isLiveBatch2;
    /**
     * Request details kept for replay after the permission dialog: downloadCourse sets
     * pendingCourseName, saveImage sets the three file fields.
     */
    public String pendingCourseName, pendingFileName, pendingFileUrl , pendingFileDir;
    public DownloadViewModel downloadViewModel;
    public FeaturedCourseAdapter featuredAdapter;
    public CourseCategoryAdapter categoryAdapter;
    /**
     * Points at this fragment once onViewCreated runs, and is passed twice to the featured adapter
     * as its listeners.
     */
    public CourseHomeFragment host;
    /**
     * Shared with the featured adapter and replaced by a fresh empty list in onViewCreated, so
     * selections start empty each time the view is created.
     */
    public List<String> selectedNames= new ArrayList<>();
    /**
     * categoryList is cleared and refilled on every showCategories call; allCategories holds the
     * unfiltered list last read from the view model.
     */
    public List<CourseCategoryItem> categoryList = new ArrayList<>();
    public List<CourseCategoryItem> allCategories = new ArrayList<>();

    @Override
    public void downloadCourse(String name) {
        // Without the storage permission the message is deferred: the name is kept and the dialog
        // is raised with request code 9, which onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingCourseName = name;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
            return;
        }
        // Builds course_get, the name in quotes, then course_get_from and download_the; for the
        // name Algebra this gives the course_get text, space, "Algebra", space, then the other two
        // strings.
        StringBuilder str = new StringBuilder();
        str.append(getActivity().getResources().getString(R.string.course_get));
        str.append(" \"");
        str.append(name);
        str.append("\" ");
        str.append(getActivity().getResources().getString(R.string.course_get_from, new Object[0])).append("");
        str.append(getActivity().getResources().getString(R.string.download_the));
        AppUtils.showMessage(getActivity(), str.toString());
    }

    @Override
    public void saveImage(String fileName, String url, String directory, Bitmap bmp) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Clearing the course name marks this as an image request, so the permission callback
            // replays the download instead of the message.
            pendingCourseName = null;
            pendingFileName = fileName;
            pendingFileUrl = url;
            pendingFileDir = directory;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
            return;
        }
        // With permission already granted the bitmap goes straight to the view model; the replay
        // after the dialog passes null because the bitmap is not kept.
        downloadViewModel.downloadImage(fileName, url, directory, bmp);
    }

    @Override
    public void openCourse(CourseModel course) {
        // Selection is delegated to the view model; this method does not navigate by itself.
        courseViewModel.selectCourse(course);
    }

    public CourseHomeFragment() {}

    public CourseHomeFragment(BaseDataBinding callback) {
        this.sourceCallback = callback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_home_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        featuredRecycler = view.findViewById(R.id.featuredVideosRecycler);
        categoryRecycler = view.findViewById(R.id.examCategoryRecycler);
        featuredText = view.findViewById(R.id.featuredVideosText);
        TextView categoryText = view.findViewById(R.id.examCategoryText);

        // Turns off nested scrolling on both lists so they do not take part in nested scroll
        // dispatch with a scrolling parent.
        featuredRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.setNestedScrollingEnabled(false);


        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // Both view models are scoped to this fragment, so they are retained with the fragment
        // rather than the activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        AppUtils.initialize(context);
        // getArguments() must be non-null here or this line throws; a missing key reads as false.
        isLiveBatch = getArguments().getBoolean("liveBatch");
        isLiveBatch2 = getArguments().getBoolean("liveBatch2");
        host = this;
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);

        selectedNames = new ArrayList<>();

        // Attaching before fetching lets the view model call back onCoursesLoaded or
        // showNoNetwork; the two calls after then draw whatever the view model already holds.
        courseViewModel.attachView(this);
        courseViewModel.fetchCourses();

        showFeaturedCourses(courseViewModel.getCourses());
        showCategories();
    }

    /** The categories of the loaded courses, less "For All" and "My Courses". */
    public void showCategories() {
        // Clearing first keeps repeated calls from stacking duplicate categories.
        categoryList.clear();

        allCategories = courseViewModel.getCategories();

        for (CourseCategoryItem item : allCategories) {
            // The two excluded names are matched case-insensitively, so "for all" is dropped as
            // well.
            if (item.getExamCategory().equalsIgnoreCase("For All")) continue;
            if (item.getExamCategory().equalsIgnoreCase("My Courses")) continue;
            categoryList.add(item);
        }
        // Both live-batch flags run the list through filterCategories with an empty query, which
        // keeps every entry because any string contains the empty string, and hands the adapter a
        // new list instead of categoryList itself.
        if (isLiveBatch){
            categoryAdapter = new CourseCategoryAdapter(context,
                    filterCategories(categoryList,""),
                    this);

        }
        else if(isLiveBatch2){
            categoryAdapter = new CourseCategoryAdapter(context,
                    filterCategories(categoryList,""),
                    this);
        }
        else {
            categoryAdapter = new CourseCategoryAdapter(context, categoryList, this);
        }

        // A new grid layout manager and adapter replace the previous ones on every call.
        categoryRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        categoryRecycler.setAdapter(categoryAdapter);

    }


    @Override
    public void showFeaturedCourses(List<CourseModel> courses) {
        // Only courses whose featured flag equals the string "1" count; a null flag is simply
        // excluded because equals is called on the literal.
        List<CourseModel> allCourses = new ArrayList<>();
        for (CourseModel course : courses) {
            if ("1".equals(course.getIsFeatured())) {
                allCourses.add(course);
            }
        }
        if (!allCourses.isEmpty()) {
            featuredText.setVisibility(View.VISIBLE);
            featuredRecycler.setVisibility(View.VISIBLE);
            // The no-network layout is hidden only when there is something to show; the empty
            // branch leaves it unchanged.
            noNetworkLayout.setVisibility(View.GONE);

            FragmentActivity activity = getActivity();
            ArrayList<CourseModel> featuredCourses = new ArrayList<>();
            for (CourseModel course : courses) {
                if ("1".equals(course.getIsFeatured())) {
                    featuredCourses.add(course);
                }
            }
            // A new adapter is built on each call, with the fragment as both listener arguments
            // and the shared selectedNames list.
            featuredAdapter = new FeaturedCourseAdapter(
                    activity,
                    host, host,
                    featuredCourses,
                    true,
                    selectedNames);
            RecyclerHelper.configure(RecyclerView.VERTICAL, false, featuredRecycler);
            featuredRecycler.setAdapter(featuredAdapter);
            featuredAdapter.notifyDataSetChanged();
        } else {
            featuredText.setVisibility(View.GONE);
            featuredRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive substring match by uppercasing both sides; for example the query "sci"
     * keeps "Science" and "Computer Science". Returns a new list and leaves the input unchanged.
     */
    public final List<CourseCategoryItem> filterCategories(List<CourseCategoryItem> categories, String query) {
        List<CourseCategoryItem> filteredList = new ArrayList<>();
        for (CourseCategoryItem category : categories) {
            if (category.getExamCategory().toUpperCase().contains(query.toUpperCase())) {
                filteredList.add(category);
            }
        }
        return filteredList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both storage requests use code 9, so the pending fields decide which action is replayed.
        if (requestCode == 9) {
            // An empty grantResults array, as when the request is interrupted, is handled like a
            // denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The later request wins: saveImage clears a pending course name
                if (pendingCourseName != null || pendingFileName == null || pendingFileUrl == null || pendingFileDir == null) {
                    StringBuilder str = new StringBuilder();
                    str.append(getActivity().getResources().getString(R.string.course_get));
                    str.append(" \"");
                    str.append(pendingCourseName);
                    str.append("\" ");
                    str.append(getActivity().getResources().getString(R.string.course_get_from, new Object[0])).append("");
                    str.append(getActivity().getResources().getString(R.string.download_the));
                    AppUtils.showMessage(getActivity(), str.toString());
                } else {
                    // Reached only when all three file fields are set and no course name is
                    // pending.
                    downloadViewModel.downloadImage(pendingFileName, pendingFileUrl, pendingFileDir, null);
                }
            }else {
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        // The superclass call runs for every request code, after this handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {
        // Lists that arrive after the screen is set up (none were loaded yet) are drawn now.
        if (categoryAdapter == null) return;
        // Redraws the featured list from the passed courses and the categories from the view
        // model.
        showFeaturedCourses(courses);
        showCategories();
    }

    @Override
    public void showNoNetwork() {
        // showFeaturedCourses makes the featured list visible again when it has featured courses.
        featuredRecycler.setVisibility(View.GONE);
        categoryRecycler.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openMainScreen() {
        // The instanceof check makes this a no-op under any other activity or when detached, since
        // getActivity() is then null.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showHome();
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

}
