/*
 * Handles two buttons on the test result. Kind 0 opens the test's solution video link. Every other
 * kind shares the score text through the system share chooser.
 */
package app.courses;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.logical.science.R;

/**
 * The test result's buttons: 0 plays the solution video, 1 shares the score.
 */
public class OverviewClickListener implements View.OnClickListener {
    public final TestOverviewFragment fragment;
    public final int kind;

    public OverviewClickListener(TestOverviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // ACTION_VIEW with the parsed link lets any app that handles that link play it.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(fragment.viewModel.getSelectedTestTitle().getTestSolutionsVideo())));
        } else {
            // The score is read from the yourScore view's current text and placed into the
            // test_share string.
            String text = fragment.getString(R.string.test_share, fragment.yourScore.getText());
            fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text), null));
        }
    }
}
