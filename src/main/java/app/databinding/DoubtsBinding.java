/*
 * Holds the views of the doubts screen as final public fields, set once in the constructor and
 * never looked up or checked for null here. By name, the fields fall into an exam picker, a
 * teacher picker, a question row with image upload, the doubt and exam-filter lists, and an
 * empty-state view. Callers read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * fragment_custom_doubts.
 */
public class DoubtsBinding {
    public final LinearLayout root;
    public final EditText askQuestion;
    public final RecyclerView doubtRecycler;
    public final TextView doubtsHeading;
    public final RecyclerView examFilterRecycler;
    public final TextView examLabel;
    public final View examLayout;
    public final Spinner examSpinner;
    public final TextView filterByExam;
    public final View noDataLayout;
    public final ImageView noLiveCourseImage;
    public final View postDoubt;
    public final View questionLayout;
    public final TextView teacherLabel;
    public final View teacherLayout;
    public final Spinner teacherSpinner;
    /**
     * uploadImage is only a View, while uploadedImage is an ImageView; the two names differ by
     * just two letters.
     */
    public final View uploadImage;
    public final ImageView uploadedImage;

    /**
     * Arguments are positional, and several share a type, such as the two RecyclerViews, the two
     * Spinners and the many plain Views. A swapped pair still compiles and simply wires the wrong
     * view, so keep callers in the same order as the fields.
     */
    public DoubtsBinding(LinearLayout root, EditText askQuestion, RecyclerView doubtRecycler, TextView doubtsHeading,
                         RecyclerView examFilterRecycler, TextView examLabel, View examLayout, Spinner examSpinner,
                         TextView filterByExam, View noDataLayout, ImageView noLiveCourseImage, View postDoubt,
                         View questionLayout, TextView teacherLabel, View teacherLayout, Spinner teacherSpinner,
                         View uploadImage, ImageView uploadedImage) {
        this.root = root;
        this.askQuestion = askQuestion;
        this.doubtRecycler = doubtRecycler;
        this.doubtsHeading = doubtsHeading;
        this.examFilterRecycler = examFilterRecycler;
        this.examLabel = examLabel;
        this.examLayout = examLayout;
        this.examSpinner = examSpinner;
        this.filterByExam = filterByExam;
        this.noDataLayout = noDataLayout;
        this.noLiveCourseImage = noLiveCourseImage;
        this.postDoubt = postDoubt;
        this.questionLayout = questionLayout;
        this.teacherLabel = teacherLabel;
        this.teacherLayout = teacherLayout;
        this.teacherSpinner = teacherSpinner;
        this.uploadImage = uploadImage;
        this.uploadedImage = uploadedImage;
    }
}
