/*
 * Declares the views of a purchased course's card for Android data binding, with the course model
 * as its bound variable. Only inflate creates instances, always as the PurchasedCourseDataBinding
 * subclass, which supplies setCourse. The card's buttons, expiry text, logo, banner and five
 * feature lines are final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.logical.science.R;
import com.tornevo.core.model.PurchasedCourseModel;

/**
 * purchased_course: a purchased course's card, bound to its course.
 */
public abstract class PurchasedCourseBinding extends ViewDataBinding {
    public final MaterialButton btnViewCourse;
    public final MaterialButton btnViewInvoice;
    public final MaterialButton courseInstallment;
    public final MaterialButton downloadBtn;
    public final MaterialTextView expiresOn;
    public final LinearLayout featureLayout;
    public final ImageView ivCourseBanner;
    public final ImageView ivCourseLogo;
    public final MaterialCardView courseCard;
    public final MaterialTextView courseName;
    public final MaterialTextView courseFeature1;
    public final MaterialTextView courseFeature2;
    public final MaterialTextView courseFeature3;
    public final MaterialTextView courseFeature4;
    public final MaterialTextView courseFeature5;
    /**
     * Protected so the subclass can store the bound course. Nothing in this class sets it, so it
     * starts null.
     */
    protected PurchasedCourseModel mCourse;

    /**
     * Fifteen view arguments follow the three data-binding ones. The four MaterialButtons run side
     * by side, as do the five feature MaterialTextViews, so a swapped pair compiles and binds the
     * wrong view.
     */
    protected PurchasedCourseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     MaterialButton btnViewCourse, MaterialButton btnViewInvoice,
                                     MaterialButton courseInstallment, MaterialButton downloadBtn,
                                     MaterialTextView expiresOn, LinearLayout featureLayout, ImageView ivCourseBanner,
                                     ImageView ivCourseLogo, MaterialCardView courseCard, MaterialTextView courseName,
                                     MaterialTextView courseFeature1, MaterialTextView courseFeature2,
                                     MaterialTextView courseFeature3, MaterialTextView courseFeature4,
                                     MaterialTextView courseFeature5) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to track observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.btnViewCourse = btnViewCourse;
        this.btnViewInvoice = btnViewInvoice;
        this.courseInstallment = courseInstallment;
        this.downloadBtn = downloadBtn;
        this.expiresOn = expiresOn;
        this.featureLayout = featureLayout;
        this.ivCourseBanner = ivCourseBanner;
        this.ivCourseLogo = ivCourseLogo;
        this.courseCard = courseCard;
        this.courseName = courseName;
        this.courseFeature1 = courseFeature1;
        this.courseFeature2 = courseFeature2;
        this.courseFeature3 = courseFeature3;
        this.courseFeature4 = courseFeature4;
        this.courseFeature5 = courseFeature5;
    }

    /**
     * Abstract here, so all binding logic lives in the subclass that inflate creates.
     */
    public abstract void setCourse(PurchasedCourseModel course);

    public static PurchasedCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes a null DataBindingComponent. When attachToParent is true, LayoutInflater.inflate
        // returns parent instead of the inflated card, and that value is what the binding receives
        // as its root. With false, the card comes back unattached for the caller to add.
        return new PurchasedCourseDataBinding(null, inflater.inflate(R.layout.purchased_course, parent, attachToParent));
    }
}
