/*
 * Data-binding implementation for a purchased-course card that fills the course name and five
 * feature texts from a PurchasedCourseModel. The constructor maps the layout's views into an
 * array, clears the binding tags on the bound views, attaches itself to the root and schedules a
 * first rebind. setCourse() stores the model, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings() takes and clears the dirty bits under a lock and, if either known bit is set,
 * writes all six texts. The views that are only found by ID are passed to the base class but not
 * written by this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.logical.science.R;

import adapter.TextViewBindingAdapters;

public class PurchasedCourseDataBinding extends PurchasedCourseBinding {
    /**
     * Gives the IDs of views without binding expressions their slots, 7 to 14, in the bindings
     * array. Slots 0 to 6 are not listed here; mapBindings fills them from the views' binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The initializer sets -1, but the constructor overwrites it with 0x2 before any rebind can
     * run.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_course_banner, 7);
        sViewsWithIds.put(R.id.iv_course_logo, 8);
        sViewsWithIds.put(R.id.feature_layout, 9);
        sViewsWithIds.put(R.id.expires_on, 10);
        sViewsWithIds.put(R.id.btn_view_course, 11);
        sViewsWithIds.put(R.id.btn_view_invoice, 12);
        sViewsWithIds.put(R.id.course_installment, 13);
        sViewsWithIds.put(R.id.download_btn, 14);
    }

    // Maps the layout's views once, then hands them to the constructor below.
    public PurchasedCourseDataBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size, one slot for each index from 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }

    private PurchasedCourseDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the slot mapping. Slots 7 and 8 are iv_course_banner and iv_course_logo, 9
        // is feature_layout, 10 is expires_on and 11 to 14 are the view, invoice, installment and
        // download buttons. Slots 0 to 6 are the card and the six bound text views.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[13]
                , (MaterialButton) bindings[14]
                , (MaterialTextView) bindings[10]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (MaterialCardView) bindings[0]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[6]
                );
        // Clears the tags that mapBindings used to find these views, so afterwards they carry no
        // tag.
        this.courseCard.setTag(null);
        this.courseName.setTag(null);
        this.courseFeature1.setTag(null);
        this.courseFeature2.setTag(null);
        this.courseFeature3.setTag(null);
        this.courseFeature4.setTag(null);
        this.courseFeature5.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 has no variable. Because the 0x3 mask in executeBindings() includes it, the first pass
                // writes all texts even before a course is set.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings() rather than running it immediately.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are read and cleared under the lock, a setCourse() during this
            // pass sets 0x1 again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The course is read once, so this whole pass uses one model even if setCourse() replaces
        // it meanwhile.
        com.tornevo.core.model.PurchasedCourseModel course = this.mCourse;
        java.lang.String courseCourseFeature1 = null;
        java.lang.String courseCourseFeature3 = null;
        java.lang.String courseCourseFeature2 = null;
        java.lang.String courseCourseFeature5 = null;
        java.lang.String courseCourseName = null;
        java.lang.String courseCourseFeature4 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no course, all six strings stay null, and null is what gets passed to each
                // text view below.
                if (course != null) {
                    // read course.courseFeature1
                    courseCourseFeature1 = course.getCourseFeature1();
                    // read course.courseFeature2
                    courseCourseFeature2 = course.getCourseFeature2();
                    // read course.courseName
                    courseCourseName = course.getCourseName();
                    // read course.courseFeature4
                    courseCourseFeature4 = course.getCourseFeature4();
                    // read course.courseFeature3
                    courseCourseFeature3 = course.getCourseFeature3();
                    // read course.courseFeature5
                    courseCourseFeature5 = course.getCourseFeature5();
                }
        }
        // Uses the same 0x3 test as the read step, so reads and writes always happen together. For
        // example, after only setCourse() the flags are 0x1, 0x1 & 0x3 is nonzero, and all six
        // texts are rewritten, not just changed ones.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapters.setText(this.courseName, courseCourseName);
            TextViewBindingAdapters.setText(this.courseFeature1, courseCourseFeature1);
            TextViewBindingAdapters.setText(this.courseFeature2, courseCourseFeature2);
            TextViewBindingAdapters.setText(this.courseFeature3, courseCourseFeature3);
            TextViewBindingAdapters.setText(this.courseFeature4, courseCourseFeature4);
            TextViewBindingAdapters.setText(this.courseFeature5, courseCourseFeature5);
        }
    }

    /**
     * Reports true while any dirty bit is set, that is, while the constructor or setCourse() has
     * asked for a pass that executeBindings() has not yet run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts null, in which case the next pass writes null to all six texts.
     */
    @Override
    public void setCourse(com.tornevo.core.model.PurchasedCourseModel Course) {
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x1 marks the course as changed. It is set under the same lock executeBindings() uses to read
            // and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified about property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): Course
        flag 1 (0x2L): null
    flag mapping end*/
}
