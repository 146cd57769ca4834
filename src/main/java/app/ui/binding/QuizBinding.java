/*
 * Holds every view of the quiz screen as final public fields, set once by the constructor. The
 * question, options, explanation and solution are MathViews, not TextViews. Each of the five
 * answer slots spreads over three parallel fields, optionN, optionButtonN and optionImageN, so
 * slot N is complete only when all three with the same number are used together.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.kexanie.library.MathView;

/**
 * fragment_quiz.
 */
public class QuizBinding {
    public final LinearLayout root;
    public final MathView explanation;
    public final RecyclerView listQuestionNavigation;
    /**
     * Two distinct ProgressBars exist, loadingBar and quizProgress, so check which one a change
     * targets.
     */
    public final ProgressBar loadingBar;
    public final ImageView next;
    /**
     * There are exactly five slots, numbered 1 to 5 across option, optionButton and optionImage.
     * Fewer options leave spare slots the caller must deal with, and extra options have no view.
     */
    public final MathView option1;
    public final MathView option2;
    public final MathView option3;
    public final MathView option4;
    public final MathView option5;
    public final LinearLayout optionButton1;
    public final LinearLayout optionButton2;
    public final LinearLayout optionButton3;
    public final LinearLayout optionButton4;
    public final LinearLayout optionButton5;
    public final ImageView optionImage1;
    public final ImageView optionImage2;
    public final ImageView optionImage3;
    public final ImageView optionImage4;
    public final ImageView optionImage5;
    public final LinearLayout optionsHolder;
    public final ImageView previous;
    public final ImageView questionImage;
    public final TextView questionNumber;
    public final LinearLayout questionNumberHolder;
    public final MathView questionText;
    public final ProgressBar quizProgress;
    public final TextView quizTitle;
    public final TextView removeAttempt;
    /**
     * A plain ScrollView, which hosts a single direct child.
     */
    public final ScrollView scrollView;
    public final TextView skip;
    /**
     * solution and explanation are separate MathViews. solutionLayout is its own LinearLayout
     * field, so hiding it is a separate step from clearing solution.
     */
    public final MathView solution;
    public final LinearLayout solutionLayout;
    public final TextView submit;
    public final TextView time;
    public final TextView totalQuestion;

    /**
     * Takes thirty-six positional parameters in field order, with runs of five MathViews, five
     * LinearLayouts and five ImageViews. A swapped pair of the same type compiles and binds a view
     * to the wrong option, so keep the argument order identical to the fields.
     */
    public QuizBinding(LinearLayout root, MathView explanation, RecyclerView listQuestionNavigation, ProgressBar
                       loadingBar, ImageView next, MathView option1, MathView option2, MathView option3, MathView option4,
                       MathView option5, LinearLayout optionButton1, LinearLayout optionButton2, LinearLayout
                       optionButton3, LinearLayout optionButton4, LinearLayout optionButton5, ImageView optionImage1,
                       ImageView optionImage2, ImageView optionImage3, ImageView optionImage4, ImageView optionImage5,
                       LinearLayout optionsHolder, ImageView previous, ImageView questionImage, TextView questionNumber,
                       LinearLayout questionNumberHolder, MathView questionText, ProgressBar quizProgress, TextView
                       quizTitle, TextView removeAttempt, ScrollView scrollView, TextView skip, MathView solution,
                       LinearLayout solutionLayout, TextView submit, TextView time, TextView totalQuestion) {
        this.root = root;
        this.explanation = explanation;
        this.listQuestionNavigation = listQuestionNavigation;
        this.loadingBar = loadingBar;
        this.next = next;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.optionImage3 = optionImage3;
        this.optionImage4 = optionImage4;
        this.optionImage5 = optionImage5;
        this.optionsHolder = optionsHolder;
        this.previous = previous;
        this.questionImage = questionImage;
        this.questionNumber = questionNumber;
        this.questionNumberHolder = questionNumberHolder;
        this.questionText = questionText;
        this.quizProgress = quizProgress;
        this.quizTitle = quizTitle;
        this.removeAttempt = removeAttempt;
        this.scrollView = scrollView;
        this.skip = skip;
        this.solution = solution;
        this.solutionLayout = solutionLayout;
        this.submit = submit;
        this.time = time;
        this.totalQuestion = totalQuestion;
    }
}
