/*
 * Common base for the app's activities. Every one is shown in the language saved in preferences.
 * The payment helpers here start a PaymentViewModel payment and report its result with toasts. A
 * subclass that calls openCourse must implement PaymentListener, because this activity is passed
 * as that listener.
 */
package base;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.logical.science.R;

import java.util.Locale;

import listeners.PaymentListener;
import utils.AppUtils;
import viewmodels.PaymentViewModel;

/**
 * Base of the app's activities. Those that take payments (listeners.PaymentListener) report the
 * outcome with these.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Shows the activity in the stored "LANGUAGE" setting ("en" unless set), which the language switches change. */
    @Override
    protected void attachBaseContext(Context base) {
        // Works on a copy so the base context's own configuration is left unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        // Read through the base context, because this activity's own context is not set up until
        // super.attachBaseContext returns; e.g. a stored "fr" gives new Locale("fr").
        configuration.setLocale(new Locale(AppUtils.getPreferences(base).getString("LANGUAGE", "en")));
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    public ActionBar getActionBarHelper() {
        // Null when no action bar or toolbar has been set.
        return getSupportActionBar();
    }

    public void setSupportToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** A course screen is shown: the title names it. */
    public void attachFragment() {
        setTitle(R.string.course_details);
    }

    /** Pays for the course through the payment provider; this activity hears the outcome. */
    public void openCourse(int courseId, int itemType, String courseName, double amount, FragmentActivity activity,
                           int studyMaterial, int book) {
        // The cast to PaymentListener requires the calling activity to implement it; the payment's
        // outcome then arrives through onPaymentSuccess or onPaymentError.
        new ViewModelProvider(this).get(PaymentViewModel.class)
                .initiatePayment(activity, (PaymentListener) this, amount, courseId, itemType, 0, studyMaterial, book);
    }

    public void onPaymentSuccess(String paymentId) {
        Toast.makeText(this, R.string.payment_successful, Toast.LENGTH_LONG).show();
    }

    public void onPaymentError(int code, String description) {
        // The provider's description is placed into the payment_not_completed string as its format
        // argument.
        Toast.makeText(this, getString(R.string.payment_not_completed, description), Toast.LENGTH_LONG).show();
    }
}
