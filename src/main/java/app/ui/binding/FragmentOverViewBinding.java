/*
 * Holds the result screen's views as final public fields, filled once by the constructor. Figures
 * such as score, rank and accuracy sit beside layout fields of the same stem. The actions (another
 * attempt, home, solutions, test series, top scorers, sharing) are plain layouts rather than
 * Buttons, so any tap handling must be set on those containers.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * fragment_over_view: the quiz result.
 */
public class FragmentOverViewBinding {
    public final FrameLayout root;
    public final TextView accuracy;
    public final LinearLayout accuracyLayout;
    public final RelativeLayout attemptAnotherQuiz;
    public final RelativeLayout backToHome;
    public final RelativeLayout bottomButtonHolder;
    public final ImageView homeIcon;
    public final RelativeLayout mainLayout;
    public final ImageView overviewImage;
    /**
     * rank and yourRank, like score and yourScore, are separate TextViews with close names, so
     * check which one a change should touch.
     */
    public final TextView rank;
    public final LinearLayout rankLayout;
    public final TextView review;
    public final TextView score;
    public final LinearLayout shareLayout;
    public final TextView testLabel;
    public final LinearLayout testLayout;
    /**
     * testSeriesButton is a LinearLayout despite its name, so it has no Button methods.
     */
    public final LinearLayout testSeriesButton;
    public final LinearLayout topScorer;
    public final LinearLayout viewSolutions;
    public final TextView yourRank;
    public final TextView yourScore;

    /**
     * Takes twenty-one positional parameters, with several adjacent RelativeLayouts and
     * LinearLayouts. A swapped pair of the same type compiles and binds the wrong view, so keep
     * the order matching the fields.
     */
    public FragmentOverViewBinding(FrameLayout root, TextView accuracy, LinearLayout accuracyLayout, RelativeLayout
                                   attemptAnotherQuiz, RelativeLayout backToHome, RelativeLayout bottomButtonHolder, ImageView
                                   homeIcon, RelativeLayout mainLayout, ImageView overviewImage, TextView rank, LinearLayout
                                   rankLayout, TextView review, TextView score, LinearLayout shareLayout, TextView testLabel,
                                   LinearLayout testLayout, LinearLayout testSeriesButton, LinearLayout topScorer, LinearLayout
                                   viewSolutions, TextView yourRank, TextView yourScore) {
        this.root = root;
        this.accuracy = accuracy;
        this.accuracyLayout = accuracyLayout;
        this.attemptAnotherQuiz = attemptAnotherQuiz;
        this.backToHome = backToHome;
        this.bottomButtonHolder = bottomButtonHolder;
        this.homeIcon = homeIcon;
        this.mainLayout = mainLayout;
        this.overviewImage = overviewImage;
        this.rank = rank;
        this.rankLayout = rankLayout;
        this.review = review;
        this.score = score;
        this.shareLayout = shareLayout;
        this.testLabel = testLabel;
        this.testLayout = testLayout;
        this.testSeriesButton = testSeriesButton;
        this.topScorer = topScorer;
        this.viewSolutions = viewSolutions;
        this.yourRank = yourRank;
        this.yourScore = yourScore;
    }
}
