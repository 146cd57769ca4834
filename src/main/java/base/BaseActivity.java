package base;

import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.logical.science.R;

/**
 * Base of the app's activities. Those that take payments (listeners.PaymentListener) report the
 * outcome with these.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public ActionBar getActionBarHelper() {
        return getSupportActionBar();
    }

    public void setSupportToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void onPaymentSuccess(String paymentId) {
        Toast.makeText(this, R.string.payment_successful, Toast.LENGTH_LONG).show();
    }

    public void onPaymentError(int code, String description) {
        Toast.makeText(this, getString(R.string.payment_not_completed, description), Toast.LENGTH_LONG).show();
    }
}
