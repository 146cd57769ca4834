/*
 * Tells the category screen whether the combo_enabled setting is on, read from the app's
 * preferences through CourseViewModel.setting.
 */
package viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.viewmodel.CourseViewModel;
import utils.AppUtils;

public class CategoryViewModel extends AndroidViewModel {

    public CategoryViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isComboEnabled() {
        return CourseViewModel.setting(AppUtils.getPreferences(getApplication()), "combo_enabled");
    }
}
