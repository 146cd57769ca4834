/*
 * Shows the result screen after a quiz. The screen gives the score as correct over total, an
 * image, a score colour and a review text chosen by whether more than half the answers were
 * correct, a rank row and a random pop-up. The constructor takes the result, and
 * onSaveInstanceState and onCreate carry the six scalar fields across recreation. onViewCreated
 * creates the dialogs and view models, gives each button a QuizOverviewClickListener with its own
 * action number, and then sends a rank request and a pop-up request. The request callbacks receive
 * this fragment and its view model. The pop-up dialog is closed again in onPause, onStop and
 * onDestroy.
 */
package app.courses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import utils.AppUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.TilesModel;
import com.bumptech.glide.Glide;
import com.logical.science.R;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import viewmodels.PopUpCallback;
import viewmodels.QuizOverViewViewModel;
import viewmodels.QuizRankCallback;
import viewmodels.QuizRankViewModel;
import helpers.NavigationHelper;
import helpers.ViewBindingHelper;
import json.JsonHelper;
import helpers.TextHelper;
import app.ui.binding.FragmentOverViewBinding;
import app.ui.binding.PopUpBinding;
import listeners.QuizPopUpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class QuizOverviewFragment extends BaseFragment implements QuizPopUpListener {
    public QuizOverViewViewModel viewModel;
    public ProgressDialog progressDialog;
    /**
     * correctCount and totalQuestions feed the score text and the good or bad branch; quizId and
     * correctCount also go into the rank request.
     */
    public int totalQuestions, correctCount, quizId, attemptNumber;
    public Activity hostActivity;
    /**
     * Created in onViewCreated; showPopUp calls nextInt on it, so pop-ups must not be shown before
     * the view exists.
     */
    public Random random;
    public String exam;
    public FragmentOverViewBinding binding;
    public boolean hasRankEnabled;
    /**
     * The dialog's content view is this binding's root, so text and images set on the binding
     * appear in the dialog.
     */
    public PopUpBinding popUpBinding;
    public Dialog popUpDialog;

    public QuizOverviewFragment() {
    }

    /**
     * Keeps only the size of the AttemptType.correct list, not the questions themselves. The map
     * must hold that key, or get returns null and size throws.
     */
    public QuizOverviewFragment(QuizTitleModel quiz, int totalQuestions, boolean hasRankEnabled, int attemptNumber,
                                HashMap<AttemptType, List<QuizQuestionsModel>> questionsList ){
        this.totalQuestions = totalQuestions;
        this.correctCount = questionsList.get(AttemptType.correct).size();
        this.exam = quiz.getExam();
        this.hasRankEnabled = hasRankEnabled;
        // The quiz id must be a numeric string; anything else makes parseInt throw a
        // NumberFormatException during construction.
        quizId = Integer.parseInt(quiz.getId());
        this.attemptNumber = attemptNumber;
    }

    /** A fragment that the system recreates through the no-arg constructor gets its result back. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys match those written in onSaveInstanceState. On a fresh start the fields keep
        // their constructor values, because this block runs only when saved state exists.
        if (savedInstanceState != null) {
            totalQuestions = savedInstanceState.getInt("totalQuestions");
            correctCount = savedInstanceState.getInt("correctCount");
            quizId = savedInstanceState.getInt("quizId");
            attemptNumber = savedInstanceState.getInt("attemptNumber");
            exam = savedInstanceState.getString("exam");
            hasRankEnabled = savedInstanceState.getBoolean("hasRankEnabled");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("totalQuestions", totalQuestions);
        outState.putInt("correctCount", correctCount);
        outState.putInt("quizId", quizId);
        outState.putInt("attemptNumber", attemptNumber);
        outState.putString("exam", exam);
        outState.putBoolean("hasRankEnabled", hasRankEnabled);
    }

    /**
     * Showing needs the progress dialog created in onViewCreated. Hiding checks for null and
     * isShowing, so it does nothing before that point or when called twice.
     */
    public void setRankLoading(boolean isloading){
        if(isloading){
            progressDialog.setMessage("Calculating Rank...");
            progressDialog.show();
        }
        else{
            if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    /**
     * Inside MainActivity it replaces the R.id.content container with TilesFragment or
     * HomeFragment; in any other host activity it finishes that activity instead.
     */
    public void openHomeFragment(){
        if (hostActivity instanceof MainActivity) {
            JsonHelper gson = new JsonHelper();
            String json = sharedPreferences.getString("TILES_CONFIG", null);
            TilesModel tilesModel = gson.fromJson(json, TilesModel.class);

            // Tiles are chosen only when a tiles model exists and its isActive() returns exactly
            // 1; any other value falls back to HomeFragment.
            if (!AppUtils.isNull(tilesModel) && tilesModel.isActive() == 1) {
                NavigationHelper.replaceFragment(context, R.id.content, new TilesFragment(), TilesFragment.class.getSimpleName());
            } else {
                NavigationHelper.replaceFragment(context, R.id.content, new HomeFragment(), "HomeFragment");
            }
        } else {
            hostActivity.finish();
        }
    }

    /** Shows this attempt's rank among the stored attempts. */
    public void showRank(RankModel rank) {
        ((TextView) binding.rank).setText(rank.getRank() + " / " + rank.getTotal());
        binding.rankLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Checks for null and isShowing, so it can run from each lifecycle callback, including before
     * onViewCreated has created the dialog.
     */
    public void dismissPopUp(){
        if(popUpDialog != null && popUpDialog.isShowing()) popUpDialog.dismiss();
    }

    public void showPopUp(ArrayList<PopUpModel> popUpList){
        if (!AppUtils.isNullOrEmpty(popUpList)) {
            // nextInt(size) gives an index from 0 to size minus 1; with three pop-ups each of 0, 1
            // and 2 is equally likely.
            PopUpModel popUp = popUpList.get(random.nextInt(popUpList.size()));
            // The dialog opens only when both the title and the image link are non-empty. The
            // close and card listeners below are attached either way.
            if (!popUp.getTitle().isEmpty() && !popUp.getImageLink().isEmpty()) {
                ((TextView) popUpBinding.popUpTitle).setText(popUp.getTitle());
                // Reads the inherited context field into a local variable. When it is null only
                // the image load is skipped; the title and the dialog still show.
                Context context = this.context;
                if (context != null) {
                    Glide.with(context).load(popUp.getImageLink()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) popUpBinding.popUpImage);
                }
                popUpDialog.show();
            }

            ((ImageView) popUpBinding.closeButton).setOnClickListener(new QuizOverviewClickListener(this, 3));
            ((CardView) popUpBinding.popUpCard).setOnClickListener(new PopUpClickListener(this, popUp));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.logical.science.R.layout.fragment_over_view, container, false);
        // Set before each lookup so that the thrown message names the first id not found; for
        // example, if only score were missing, the message would end with the score resource name.
        int missingId = com.logical.science.R.id.accuracy;
        TextView accuracy = (TextView) ViewBindingHelper.findChildViewById(view, com.logical.science.R.id.accuracy);
        if (accuracy != null) {
            missingId = com.logical.science.R.id.accuracy_layout;
            LinearLayout accuracyLayout = (LinearLayout) ViewBindingHelper.findChildViewById(view, com.logical.science.R.id.accuracy_layout);
            if (accuracyLayout != null) {
                missingId = com.logical.science.R.id.attempt_another_quiz;
                RelativeLayout attemptAnotherQuiz = (RelativeLayout) ViewBindingHelper.findChildViewById(view, com.logical.science.R.id.attempt_another_quiz);
                if (attemptAnotherQuiz != null) {
                    missingId = com.logical.science.R.id.back_to_home;
                    RelativeLayout backToHome = (RelativeLayout) ViewBindingHelper.findChildViewById(view, com.logical.science.R.id.back_to_home);
                    if (backToHome != null) {
                        missingId = com.logical.science.R.id.bottom_button_holder;
                        RelativeLayout bottomButtonHolder = (RelativeLayout) ViewBindingHelper.findChildViewById(view,
                                com.logical.science.R.id.bottom_button_holder);
                        if (bottomButtonHolder != null) {
                            missingId = com.logical.science.R.id.homeIcon;
                            ImageView homeIcon = (ImageView) ViewBindingHelper.findChildViewById(view, com.logical.science.R.id.homeIcon);
                            if (homeIcon != null) {
                                missingId = com.logical.science.R.id.main_layout;
                                RelativeLayout mainLayout = (RelativeLayout) ViewBindingHelper.findChildViewById(view,
                                        com.logical.science.R.id.main_layout);
                                if (mainLayout != null) {
                                    missingId = com.logical.science.R.id.overview_image;
                                    ImageView overviewImage = (ImageView) ViewBindingHelper.findChildViewById(view,
                                            com.logical.science.R.id.overview_image);
                                    if (overviewImage != null) {
                                        missingId = com.logical.science.R.id.rank;
                                        TextView rank = (TextView) ViewBindingHelper.findChildViewById(view, com.logical.science.R.id.rank);
                                        if (rank != null) {
                                            missingId = com.logical.science.R.id.rank_layout;
                                            LinearLayout rankLayout = (LinearLayout) ViewBindingHelper.findChildViewById(view,
                                                    com.logical.science.R.id.rank_layout);
                                            if (rankLayout != null) {
                                                missingId = com.logical.science.R.id.review;
                                                TextView review = (TextView) ViewBindingHelper.findChildViewById(view,
                                                        com.logical.science.R.id.review);
                                                if (review != null) {
                                                    missingId = com.logical.science.R.id.score;
                                                    TextView score = (TextView) ViewBindingHelper.findChildViewById(view,
                                                            com.logical.science.R.id.score);
                                                    if (score != null) {
                                                        missingId = com.logical.science.R.id.share_layout;
                                                        LinearLayout shareLayout = (LinearLayout) ViewBindingHelper.findChildViewById(view,
                                                                com.logical.science.R.id.share_layout);
                                                        if (shareLayout != null) {
                                                            missingId = com.logical.science.R.id.test_label;
                                                            TextView testLabel = (TextView) ViewBindingHelper.findChildViewById(view,
                                                                    com.logical.science.R.id.test_label);
                                                            if (testLabel != null) {
                                                                missingId = com.logical.science.R.id.test_layout;
                                                                LinearLayout testLayout = (LinearLayout) ViewBindingHelper.findChildViewById(view,
                                                                        com.logical.science.R.id.test_layout);
                                                                if (testLayout != null) {
                                                                    missingId = com.logical.science.R.id.test_series_button;
                                                                    LinearLayout testSeriesButton = (LinearLayout) ViewBindingHelper.findChildViewById(view,
                                                                            com.logical.science.R.id.test_series_button);
                                                                    if (testSeriesButton != null) {
                                                                        missingId = com.logical.science.R.id.top_scorer;
                                                                        LinearLayout topScorer = (LinearLayout) ViewBindingHelper.findChildViewById(view,
                                                                                com.logical.science.R.id.top_scorer);
                                                                        if (topScorer != null) {
                                                                            missingId = com.logical.science.R.id.view_solutions;
                                                                            LinearLayout viewSolutions = (LinearLayout) ViewBindingHelper.findChildViewById(view,
                                                                                    com.logical.science.R.id.view_solutions);
                                                                            if (viewSolutions != null) {
                                                                                missingId = com.logical.science.R.id.your_rank;
                                                                                TextView yourRank = (TextView) ViewBindingHelper.findChildViewById(view,
                                                                                        com.logical.science.R.id.your_rank);
                                                                                if (yourRank != null) {
                                                                                    missingId = com.logical.science.R.id.your_score;
                                                                                    TextView yourScore = (TextView) ViewBindingHelper.findChildViewById(view,
                                                                                            com.logical.science.R.id.your_score);
                                                                                    if (yourScore != null) {
                                                                                        // The cast requires the layout's root view to be a
                                                                                        // FrameLayout.
                                                                                        FrameLayout root = (FrameLayout) view;
                                                                                        binding = new FragmentOverViewBinding(root, accuracy, accuracyLayout,
                                                                                                attemptAnotherQuiz, backToHome, bottomButtonHolder, homeIcon,
                                                                                                mainLayout, overviewImage, rank, rankLayout, review, score,
                                                                                                shareLayout, testLabel, testLayout, testSeriesButton, topScorer,
                                                                                                viewSolutions, yourRank, yourScore);
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopUp();
    }

    /**
     * Dismissing here, in onStop and in onDestroy closes the pop-up as soon as the screen leaves
     * the foreground; the repeated calls do nothing once it is closed.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissPopUp();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissPopUp();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for openHomeFragment, which checks whether the host is a MainActivity.
        hostActivity = getActivity();
        random = new Random();
        QuizRankViewModel rankViewModel = new ViewModelProvider(this).get(QuizRankViewModel.class);
        viewModel = new ViewModelProvider(this).get(QuizOverViewViewModel.class);
        // Both dialogs use the inherited context field, so it must be non-null by this point.
        progressDialog = new ProgressDialog(context);
        popUpDialog = new Dialog(context);
        popUpBinding = PopUpBinding.inflate(getLayoutInflater());
        // Android requires window features to be requested before content is added, so this call
        // has to stay ahead of setContentView.
        popUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(popUpDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popUpDialog.setContentView(popUpBinding.getRoot());

        ((RelativeLayout) binding.backToHome).setOnClickListener(new QuizOverviewClickListener(this, 0));

        ((RelativeLayout) binding.attemptAnotherQuiz).setOnClickListener(new QuizOverviewClickListener(this, 1));

        ((LinearLayout) binding.viewSolutions).setOnClickListener(new QuizOverviewClickListener(this, 2));

        // Uses integer division: with 7 questions the limit is 3, so 3 correct is a bad score and
        // 4 is good; with 10 questions, 5 correct is still bad.
        if (correctCount <= totalQuestions / 2) {
            ((ImageView) binding.overviewImage).setImageResource(com.logical.science.R.drawable.ic_quiz_complete_icon);
            ((TextView) binding.score).setTextColor(ContextCompat.getColor(context, com.logical.science.R.color.red_500));
            TextHelper.setText(context, com.logical.science.R.string.bad_score_overview, (TextView) binding.review);
        } else {
            ((ImageView) binding.overviewImage).setImageResource(com.logical.science.R.drawable.good_score);
            ((TextView) binding.score).setTextColor(ContextCompat.getColor(context, com.logical.science.R.color.green_400));
            TextHelper.setText(context, com.logical.science.R.string.good_score_overview, (TextView) binding.review);
        }

        ((TextView) binding.score).setText(correctCount + "/" + totalQuestions);

        binding.accuracyLayout.setVisibility(View.GONE);

        ((LinearLayout) binding.topScorer).setVisibility(View.GONE);
        ((LinearLayout) binding.testSeriesButton).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.testSeriesButton).setOnClickListener(new QuizOverviewClickListener(this, 4));
        binding.shareLayout.setOnClickListener(new QuizOverviewClickListener(this, 5));

        ((RelativeLayout) binding.mainLayout).setOnClickListener(null);
        ((TextView) binding.testLabel).setVisibility(View.GONE);
        // The rank row stays hidden until showRank makes it visible.
        binding.rankLayout.setVisibility(View.GONE);

        // Request the rank for this attempt, then the pop-ups to show
        String userId = loginManager.getUserId();
        // The view model comes from ViewModelProvider(this), so a rank already stored on it
        // outlives view recreation and is shown again without a new request.
        if (viewModel.rank != null) {
            // Back on the result: the attempt was counted when the result first showed.
            showRank(viewModel.rank);
        } else if (viewModel.isOnline()) {
            // The progress dialog is shown before the request is sent, so the user sees the
            // loading message while the rank is fetched.
            setRankLoading(true);
            viewModel.api.getQuizRank(quizId, userId, correctCount, totalQuestions).enqueue(new QuizRankCallback(this, viewModel));
        } else {
            viewModel.handleError(this, QuizOverViewViewModel.NO_NETWORK);
        }
        // This request does not depend on the rank branch above: it runs even when a stored rank
        // was shown. When offline, both branches call handleError with NO_NETWORK.
        if (viewModel.isOnline()) {
            viewModel.api.getPopUps(0, viewModel.loginManager.getUserId()).enqueue(new PopUpCallback(this, viewModel));
        } else {
            viewModel.handleError(this, QuizOverViewViewModel.NO_NETWORK);
        }
    }

}
