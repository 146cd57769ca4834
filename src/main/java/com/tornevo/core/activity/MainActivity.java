/*
 * Launcher activity that sets the toolbar as the action bar and puts HomeFragment into
 * R.id.content on first creation. Main menu entries either swap fragments into the same container
 * with open or start separate activities. Home is added without a back-stack entry, so it stays at
 * the bottom and back from any opened screen returns to it.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.logical.science.R;
import com.tornevo.core.model.GridModel;

import app.courses.ClassCoursesFragment;
import app.courses.DailyCaFragment;
import app.courses.DemoFragment;
import app.courses.DoubtsFragment;
import app.courses.GoogleDriveCoursesFragment;
import app.courses.HomeActions;
import app.courses.HomeFragment;
import app.courses.JobNotificationFragment;
import app.courses.StoreFragment;
import app.courses.TelegramTestSeriesFragment;
import app.courses.ZoneFragment;
import app.common.CourseHost;
import base.BaseActivity;
import listeners.PaymentListener;
import utils.SessionManager;

/**
 * The launcher: a toolbar with the main menu above the {@code R.id.content} container that the
 * screens are put into.
 */
public class MainActivity extends BaseActivity implements PaymentListener, CourseHost {
    /**
     * Kept in a field so openMainMenu can show the overflow menu from elsewhere.
     */
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Skipped on recreation, when the fragment manager has already restored whichever screen
        // was showing.
        if (savedInstanceState == null) showHome();
    }

    public void showHome() {
        // No addToBackStack here, so back from home leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new HomeFragment()).commit();
    }

    public void openMainMenu() {
        // Opens the toolbar's overflow, the same menu that onCreateOptionsMenu inflates.
        toolbar.showOverflowMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the menu show.
        return true;
    }

    /** The main menu: one entry for each screen that nothing else opens. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched item returns true to mark it handled; entries that show fragments go
        // through open, and the rest start activities.
        if (item.getItemId() == R.id.menu_current_affairs) {
            open(new DailyCaFragment());
            return true;
        }
        if (item.getItemId() == R.id.menu_counselling) {
            // Loaded as the home screen's Counselling tile (type 45) would.
            ((HomeActions) HomeFragment.callback)
                    .onTileClicked(new GridModel(getString(R.string.counselling), R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
            return true;
        }
        if (item.getItemId() == R.id.menu_feed) {
            // Loaded as the home screen's Feed tile (type 43) would.
            ((HomeActions) HomeFragment.callback)
                    .onTileClicked(new GridModel(getString(R.string.feed), R.drawable.ic_feed, R.drawable.previous_year, 0, 43));
            return true;
        }
        if (item.getItemId() == R.id.menu_teacher_course) {
            // The teacher course screens are whole activities, started over this one rather than
            // placed in the content area.
            startActivity(new Intent(this, TeacherDetailsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_teacher_course_2) {
            startActivity(new Intent(this, UpTeacherDetailsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_telegram) {
            open(new TelegramTestSeriesFragment());
            return true;
        }
        if (item.getItemId() == R.id.menu_job_alerts) {
            open(new JobNotificationFragment());
            return true;
        }
        if (item.getItemId() == R.id.menu_drive_courses) {
            open(new GoogleDriveCoursesFragment());
            return true;
        }
        if (item.getItemId() == R.id.menu_zone) {
            open(new ZoneFragment());
            return true;
        }
        if (item.getItemId() == R.id.menu_verify_phone) {
            // The signed-in user's email from SessionManager goes along as the "Email" extra for
            // the verification screen.
            startActivity(new Intent(this, VerifyPhoneNumberActivity.class).putExtra("Email", new SessionManager(this).getEmail()));
            return true;
        }
        if (item.getItemId() == R.id.menu_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_eligibility) {
            // Eligibility and test results are separate activities that each make their own server
            // request.
            startActivity(new Intent(this, EligibilityCalculatorResultActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_test_results) {
            startActivity(new Intent(this, TestActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_class_courses) {
            // The class whose courses are listed is fixed by the user_class integer resource, not
            // chosen at runtime.
            open(new ClassCoursesFragment(getResources().getInteger(R.integer.user_class)));
            return true;
        }
        if (item.getItemId() == R.id.menu_demo) {
            // The demo recordings of the server's course "1".
            Bundle args = new Bundle();
            args.putString("courseid", "1");
            DemoFragment demo = new DemoFragment();
            demo.setArguments(args);
            open(demo);
            return true;
        }
        if (item.getItemId() == R.id.menu_store) {
            // Opens the store filtered to its "books" category and "new" sub-category.
            Bundle newBooks = new Bundle();
            newBooks.putString("category", "books");
            newBooks.putString("subCategory", "new");
            StoreFragment store = new StoreFragment();
            store.setArguments(newBooks);
            open(store);
            return true;
        }
        if (item.getItemId() == R.id.menu_doubts) {
            // Everyone's doubts on all courses.
            Fragment doubts = new DoubtsFragment();
            Bundle arguments = new Bundle();
            arguments.putString("courseid", "-1");
            doubts.setArguments(arguments);
            open(doubts);
            return true;
        }
        // Items not matched above fall to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /** Shows the screen in the content area; back returns to the one before. */
    public void open(Fragment screen) {
        // Each screen is a replace plus a back-stack entry, so back pops to the previous screen,
        // ending at home.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, screen)
                .addToBackStack(null)
                .commit();
    }
}
