/*
 * Runs a timed multiple-choice quiz screen. onCreateView builds the binding, and onViewCreated
 * wires the option and action listeners, starts the countdown and requests the questions, or
 * reports that there is no network. Questions and the current question reach the screen through
 * LiveData held by the rank view model. displayQuestion fills the five option slots and calls
 * setupNavigation, which restores any saved answer from the view model's responses and rebuilds
 * the navigation strip. submitQuiz sorts the solved questions into the correct, wrong and
 * unattempted lists of attemptMap, stores the question list in preferences and replaces this
 * screen with the overview fragment.
 */
package app.courses;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QuizBinding;
import app.ui.listener.QuizNavigationAdapter;
import app.ui.listener.ViewResultClickListener;

import callbacks.QuizNavigationListener;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.logical.science.R;

import helpers.NavigationHelper;
import helpers.ViewBindingHelper;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.AppLogger;
import utils.AppUtils;

import viewmodels.QuizOverViewViewModel;
import viewmodels.QuizQuestionsCallback;
import viewmodels.QuizRankViewModel;

public class QuizFragment extends BaseFragment implements QuizNavigationListener {

    /**
     * Built in onCreateView, so every method that touches a view needs onCreateView to have run
     * first.
     */
    public QuizBinding binding;
    public QuizRankViewModel quizViewModel;
    public QuizOverViewViewModel overviewViewModel;
    /**
     * quizId, exam, showCorrectAnswers and timerLength are all derived from quizTitle, both in the
     * constructor and when onCreate restores it.
     */
    public int quizId;
    public String exam;
    public int position;
    public boolean reattempt;
    public boolean showCorrectAnswers;
    public QuizTitleModel quizTitle;
    /**
     * Scratch values for the option slot that displayQuestion is filling at the moment; they hold
     * nothing meaningful between calls.
     */
    public String currentOption = "";
    public String currentOptionImage = "";
    /**
     * The three lists are parallel, and index i in each belongs to option i + 1.
     */
    public final List<MathView> optionViews = new ArrayList<>();
    public final List<LinearLayout> optionButtons = new ArrayList<>();
    public final List<ImageView> optionImages = new ArrayList<>();
    public final Handler handler = new Handler();
    /**
     * Set by the first tap on an option and cleared by displayQuestion, so only one option counts
     * per shown question.
     */
    public boolean answered;
    /**
     * Remaining time in milliseconds. A value of zero or less means no timer is shown.
     */
    public long timerLength = 0L;
    public CountDownTimer timer;

    public Drawable defaultBackground;
    public List<QuizQuestionsModel> questions;
    public int currentIndex = 0;
    public QuizNavigationAdapter navigationAdapter;
    /**
     * Read by highlightAnswer and setupNavigation without a null check, so it must be set before
     * either of them runs.
     */
    public QuizQuestionsModel currentQuestion;


    /**
     * When the system recreates this fragment it uses this constructor; onCreate then takes the
     * quiz and the time left back from the saved state.
     */
    public QuizFragment() {
    }

    /**
     * Reads the quiz id and time limit with Integer.parseInt, so non-numeric values throw
     * NumberFormatException here.
     */
    public QuizFragment(QuizTitleModel model, int position, boolean reattempt) {
        AppLogger.log(model.toString());
        quizId = Integer.parseInt(model.getId());
        exam = model.getExam();
        this.position = position;
        this.reattempt = reattempt;
        // Solutions are shown only when the flag is exactly "1". A null flag, or any other value,
        // hides them.
        if (model.getShowSolutions() != null)
            showCorrectAnswers = model.getShowSolutions().equals("1");
        else
            showCorrectAnswers = false;
        // The time is in seconds. For example, "90" becomes 90 * 1000 = 90000 ms, and the
        // multiplication is done as long.
        timerLength = Integer.parseInt(model.getTime()) * 1000L;
        quizTitle = model;
    }

    /** A fragment that the system recreates gets its quiz and the time left back. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Rebuilds the quiz from the JSON written by onSaveInstanceState, so the two methods
            // must keep the same keys.
            quizTitle = new Gson().fromJson(savedInstanceState.getString("quiz"), QuizTitleModel.class);
            quizId = Integer.parseInt(quizTitle.getId());
            exam = quizTitle.getExam();
            showCorrectAnswers = "1".equals(quizTitle.getShowSolutions());
            position = savedInstanceState.getInt("position");
            reattempt = savedInstanceState.getBoolean("reattempt");
            // Holds the time left at the last tick, not the original limit, so a recreated
            // fragment carries on from where it stopped.
            timerLength = savedInstanceState.getLong("timerLength");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("quiz", new Gson().toJson(quizTitle));
        outState.putInt("position", position);
        outState.putBoolean("reattempt", reattempt);
        outState.putLong("timerLength", timerLength);
    }

    /** The timer and a pending answer stop with the view; a new view starts the time left again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root takes no layout params from the container. The root must be
        // a LinearLayout, because onCreateView casts it when it builds the binding.
        View view = inflater.inflate(R.layout.fragment_quiz, null, false);

        // Each lookup throws for the first view that is missing from the layout
        MathView explanation = requireChildView(view, R.id.explanation);
        RecyclerView listQuestionNavigation = requireChildView(view, R.id.list_question_navigation);
        ProgressBar loadingBar = requireChildView(view, R.id.loading_bar);
        ImageView next = requireChildView(view, R.id.next);
        MathView option1 = requireChildView(view, R.id.option_1);
        MathView option2 = requireChildView(view, R.id.option_2);
        MathView option3 = requireChildView(view, R.id.option_3);
        MathView option4 = requireChildView(view, R.id.option_4);
        MathView option5 = requireChildView(view, R.id.option_5);
        LinearLayout optionButton1 = requireChildView(view, R.id.option_button_1);
        LinearLayout optionButton2 = requireChildView(view, R.id.option_button_2);
        LinearLayout optionButton3 = requireChildView(view, R.id.option_button_3);
        LinearLayout optionButton4 = requireChildView(view, R.id.option_button_4);
        LinearLayout optionButton5 = requireChildView(view, R.id.option_button_5);
        ImageView optionImage1 = requireChildView(view, R.id.option_image_1);
        ImageView optionImage2 = requireChildView(view, R.id.option_image_2);
        ImageView optionImage3 = requireChildView(view, R.id.option_image_3);
        ImageView optionImage4 = requireChildView(view, R.id.option_image_4);
        ImageView optionImage5 = requireChildView(view, R.id.option_image_5);
        LinearLayout optionsHolder = requireChildView(view, R.id.options_holder);
        ImageView previous = requireChildView(view, R.id.previous);
        ImageView questionImage = requireChildView(view, R.id.question_image);
        TextView questionNumber = requireChildView(view, R.id.question_number);
        LinearLayout questionNumberHolder = requireChildView(view, R.id.question_number_holder);
        MathView questionText = requireChildView(view, R.id.question_text);
        ProgressBar quizProgress = requireChildView(view, R.id.quiz_progress);
        TextView quizTitleView = requireChildView(view, R.id.quiz_title);
        TextView removeAttempt = requireChildView(view, R.id.remove_attempt);
        ScrollView scrollView = requireChildView(view, R.id.scroll_view);
        TextView skip = requireChildView(view, R.id.skip);
        MathView solution = requireChildView(view, R.id.solution);
        LinearLayout solutionLayout = requireChildView(view, R.id.solution_layout);
        TextView submit = requireChildView(view, R.id.submit);
        TextView time = requireChildView(view, R.id.time);
        TextView totalQuestion = requireChildView(view, R.id.total_question);

        binding = new QuizBinding((LinearLayout) view, explanation, listQuestionNavigation, loadingBar,
                next, option1, option2, option3, option4,
                option5, optionButton1, optionButton2, optionButton3,
                optionButton4, optionButton5, optionImage1, optionImage2, optionImage3,
                optionImage4, optionImage5, optionsHolder, previous, questionImage,
                questionNumber, questionNumberHolder, questionText, quizProgress, quizTitleView,
                removeAttempt, scrollView, skip, solution, solutionLayout,
                submit, time, totalQuestion);
        return view;
    }

    /**
     * The view type is inferred from the variable the result is assigned to. The error message
     * names the resource of the missing id.
     */
    private static <T extends View> T requireChildView(View root, int id) {
        T child = ViewBindingHelper.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        // Both view models are scoped to the fragment, so they outlive the view. The three attempt
        // lists, however, are replaced with empty ones each time a view is created.
        quizViewModel = new ViewModelProvider(this).get(QuizRankViewModel.class);
        overviewViewModel = new ViewModelProvider(this).get(QuizOverViewViewModel.class);
        quizViewModel.attemptMap.put(AttemptType.wrong, new ArrayList<>());
        quizViewModel.attemptMap.put(AttemptType.correct, new ArrayList<>());
        quizViewModel.attemptMap.put(AttemptType.unattempted, new ArrayList<>());

        // The add order fixes the mapping from list index to option number that highlightAnswer
        // and displayQuestion rely on.
        optionViews.add(binding.option1);
        optionViews.add(binding.option2);
        optionViews.add(binding.option3);
        optionViews.add(binding.option4);
        optionViews.add(binding.option5);

        optionButtons.add(binding.optionButton1);
        optionButtons.add(binding.optionButton2);
        optionButtons.add(binding.optionButton3);
        optionButtons.add(binding.optionButton4);
        optionButtons.add(binding.optionButton5);

        optionImages.add(binding.optionImage1);
        optionImages.add(binding.optionImage2);
        optionImages.add(binding.optionImage3);
        optionImages.add(binding.optionImage4);
        optionImages.add(binding.optionImage5);

        Context context = getContext();
        // Kept so that resetOptionBackground can compare buttons against this exact Drawable
        // object.
        defaultBackground = ContextCompat.getDrawable(context, R.drawable.options_button_selector);

        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);

        // The question content stays hidden until onQuestionsLoaded shows it.
        setContentVisible(false);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // not when the fragment is. The question list is observed first, so that a view made
        // again, which gets both kept values at once, has the list before its question.
        quizViewModel.questionsData.observe(getViewLifecycleOwner(), this::onQuestionsLoaded);
        quizViewModel.currentQuestionData.observe(getViewLifecycleOwner(), new QuizObserver(this, 1));

        if (overviewViewModel.isOnline()) {
            // The callback receives this fragment and the overview view model, and the loaded
            // questions reach the screen through questionsData.
            overviewViewModel.api.getQuizQuestions(quizViewModel.quizMode, quizId).enqueue(new QuizQuestionsCallback(this, overviewViewModel));
        } else {
            overviewViewModel.handleError(this, QuizOverViewViewModel.NO_NETWORK);
        }

        // Copying i into index gives each lambda its own effectively final value. For example, a
        // tap on the slot at index 2 selects option 3.
        for (int i = 0; i < optionButtons.size(); i++) {
            int index = i;
            optionButtons.get(index).setOnClickListener(v -> onOptionSelected(index + 1));
        }

        for (int i = 0; i < optionImages.size(); i++) {
            int index = i;
            optionImages.get(index).setOnClickListener(v -> onOptionSelected(index + 1));
        }

        for (int i = 0; i < optionViews.size(); i++) {
            int index = i;
            optionViews.get(index).setOnClickListener(v -> onOptionSelected(index + 1));
        }

        // Every action control shares one listener class and is told apart by the code passed in,
        // from 0 for skip to 5 for explanation.
        binding.skip.setOnClickListener(new QuizActionClickListener(this, 0));
        binding.next.setOnClickListener(new QuizActionClickListener(this, 1));
        binding.previous.setOnClickListener(new QuizActionClickListener(this, 2));
        binding.removeAttempt.setOnClickListener(new QuizActionClickListener(this, 3));
        binding.submit.setOnClickListener(new QuizActionClickListener(this, 4));
        binding.explanation.setOnClickListener(new QuizActionClickListener(this, 5));

        AppLogger.log("timerLength : %s", timerLength);
        // The timer is built from whatever time is left, so a view made again restarts the
        // countdown from the last saved tick.
        if (timerLength > 0) {
            binding.time.setVisibility(View.VISIBLE);
            timer = new CountDownTimer(timerLength, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Writing back the remaining time here is what onSaveInstanceState and the
                    // next onViewCreated use to resume the countdown.
                    timerLength = millisUntilFinished;
                    long hours = millisUntilFinished / (1000 * 60 * 60);
                    long minutes = millisUntilFinished / (1000 * 60);
                    long seconds = millisUntilFinished / 1000;

                    // For 3725000 ms left, hours is 1, minutes 62 and seconds 3725, which shows
                    // "01:02:05". For 125000 ms left, it shows "02:05".
                    if (hours > 0) {
                        binding.time.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes % 60, seconds % 60));
                    } else {
                        binding.time.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes % 60, seconds % 60));
                    }
                }

                @Override
                public void onFinish() {
                    // Zero keeps a later onViewCreated from starting another timer.
                    timerLength = 0;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // With no activity attached no dialog is shown, and the quiz simply stops
                    // counting.
                    if (getActivity() != null) {
                        Dialog dialog = new Dialog(getActivity());
                        // A dialog that cannot be cancelled ignores the back button and outside
                        // touches, so the result button is its only way forward.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.end_test_dialog);
                        TextView endTestText = (TextView) dialog.findViewById(R.id.endTestText);
                        endTestText.setText(getResources().getString(R.string.test_end_text));
                        Button viewResult = (Button) dialog.findViewById(R.id.test_view_result_btn);
                        viewResult.setText(getResources().getString(R.string.view_result));

                        viewResult.setOnClickListener(new ViewResultClickListener(QuizFragment.this, dialog));
                        dialog.show();
                    }
                }
            };

            // Start Timer
            timer.start();
        } else {
            // Hide Timer
            binding.time.setVisibility(View.GONE);
        }

        // OR-ing the flag keeps the existing paint flags and adds an underline.
        binding.skip.setPaintFlags(binding.skip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.removeAttempt.setPaintFlags(binding.removeAttempt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Submit and the navigation controls start hidden, and setupNavigation later changes some
        // of them.
        binding.submit.setVisibility(View.GONE);
        binding.next.setVisibility(View.GONE);
        binding.previous.setVisibility(View.GONE);
        binding.listQuestionNavigation.setVisibility(View.GONE);


    }

    /**
     * Drives the question area but leaves the option buttons and images alone, because
     * displayQuestion sets those per question.
     */
    public final void setContentVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;

        binding.questionImage.setVisibility(visibility);
        binding.quizTitle.setVisibility(visibility);
        binding.quizProgress.setVisibility(visibility);

        for (MathView view : optionViews) {
            view.setVisibility(visibility);
        }

        binding.questionText.setVisibility(visibility);
        binding.questionNumber.setVisibility(visibility);
        binding.totalQuestion.setVisibility(visibility);
    }

    /**
     * A second tap during the one-second delay returns at once, because answered stays true until
     * the next displayQuestion. The pending runnable is removed in onDestroyView.
     */
    public final void onOptionSelected(int selectedOption) {
        if (answered) return;
        answered = true;
        highlightAnswer(selectedOption);
        handler.postDelayed(new OptionSelectedRunnable(this, selectedOption), 1000);
    }

    /**
     * LiveData's setValue must run on the main thread and notifies active observers before it
     * returns, so those observers still see the previous currentPosition.
     */
    public void showQuestion(QuizQuestionsModel question, int position) {
        quizViewModel.currentQuestionData.setValue(question);
        quizViewModel.currentPosition = position;
    }

    /**
     * The loop keeps the last index whose id matches the current question, and 0 if none match.
     */
    public void setupNavigation(List<QuizQuestionsModel> questionList) {
        currentIndex = 0;
        for (int i = 0; i < questionList.size(); i++) {
            if (currentQuestion.getId().equals(questionList.get(i).getId())) {
                currentIndex = i;
            }
        }

        // The label ends with " / " so that the count in totalQuestion follows it. For
        // currentIndex 2 it reads "<question string> 3 / ".
        binding.questionNumber.setText(getActivity().getResources().getString(R.string.question) + " " + (currentIndex + 1) + " / ");
        binding.removeAttempt.setVisibility(View.GONE);
        binding.explanation.setVisibility(View.GONE);
        binding.skip.setVisibility(View.VISIBLE);

        // Only the first response for this question counts. It shows remove-attempt and the saved
        // highlight (none for "0", unattempted), hides skip, and shows the explanation only when
        // the flag is exactly "1".
        for (QuizQuestionResponseModel responseModel : quizViewModel.responses) {
            if (responseModel.getQid().equals(currentQuestion.getId())) {
                binding.removeAttempt.setVisibility(View.VISIBLE);
                if (!"0".equals(responseModel.getOption())) highlightAnswer(Integer.parseInt(responseModel.getOption()));
                if ("1".equals(quizTitle.getShowExplanation())) {
                    binding.explanation.setVisibility(View.VISIBLE);
                }
                binding.skip.setVisibility(View.GONE);
                break;
            }
        }

        // INVISIBLE keeps the space of the next button in the layout, unlike the GONE used in
        // onViewCreated.
        binding.next.setVisibility(View.INVISIBLE);

        // A new adapter is built on every question, from the full list, the saved responses and
        // the current question.
        navigationAdapter = new QuizNavigationAdapter(getActivity(), this, questionList, quizViewModel.responses, currentQuestion);

        binding.listQuestionNavigation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.listQuestionNavigation.setAdapter(navigationAdapter);

        // Scrolling back by three keeps some earlier entries in view. For example, index 7 scrolls
        // to position 4, while indices 0 to 3 do not scroll.
        if (currentIndex > 3) {
            binding.listQuestionNavigation.scrollToPosition(currentIndex - 3);
        }
        navigationAdapter.notifyDataSetChanged();
    }

    public void onQuestionsLoaded(List<? extends QuizQuestionsModel> quizQuestionModels) {
        binding.loadingBar.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        // An unchecked cast; the list is kept as the same object the LiveData delivered.
        questions = (List<QuizQuestionsModel>) quizQuestionModels;

        // Reset before setQuestions, so currentPosition holds -1 until showQuestion stores a real
        // index.
        quizViewModel.currentPosition = -1;

        // An empty list shows 0 and sets the progress maximum to 0.
        binding.totalQuestion.setText(quizQuestionModels.size() + "");
        binding.quizProgress.setProgress(0);
        binding.quizProgress.setMax(questions.size());
        binding.quizTitle.setText(exam);
        quizViewModel.setQuestions(questions);

        setContentVisible(true);
    }

    /**
     * Every slot is reset first, so only the latest highlight shows. Both the answer and the
     * selected option are 1-based, and a value outside 1 to 5 throws IndexOutOfBoundsException.
     */
    public void highlightAnswer(int selectedOption) {
        for (int i = 0; i < optionViews.size(); i++) {
            resetOptionBackground(i);
        }
        int correctOption = Integer.parseInt(currentQuestion.getAnswer());
        // With answer "3" and selected option 1, button index 2 turns green and index 0 turns red.
        // When solutions are hidden, only index 0 gets the selected style.
        if (showCorrectAnswers) {
            optionButtons.get(correctOption - 1).setBackgroundResource(R.drawable.green_button_normal);
            if (selectedOption != correctOption) {
                optionButtons.get(selectedOption - 1).setBackgroundResource(R.drawable.red_button_normal);
            }
        } else {
            optionButtons.get(selectedOption - 1).setBackgroundResource(R.drawable.selected_button);
        }
    }

    public void displayQuestion(QuizQuestionsModel question) {
        answered = false;
        binding.questionText.setText(question.getQuestion());
        binding.solution.setText(question.getSolutionText());

        // Counts every saved response except those whose option is "0". For example, responses
        // "2", "0" and "4" set the progress to 2.
        int attempts = 0;
        for (QuizQuestionResponseModel responseModel : quizViewModel.responses) {
            if (!"0".equals(responseModel.getOption()))
                attempts++;
        }
        binding.quizProgress.setProgress(attempts);

        // Each slot is reset and filled from its own getters, and the switch maps slot index 0 to
        // 4 onto options 1 to 5.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            optionViews.get(i).setClickable(true);
            resetOptionBackground(i);

            switch (i) {
                case 0:
                    currentOption = question.getOption1();
                    currentOptionImage = question.getOptionImage1();
                    break;
                case 1:
                    currentOption = question.getOption2();
                    currentOptionImage = question.getOptionImage2();
                    break;
                case 2:
                    currentOption = question.getOption3();
                    currentOptionImage = question.getOptionImage3();
                    break;
                case 3:
                    currentOption = question.getOption4();
                    currentOptionImage = question.getOptionImage4();
                    break;
                case 4:
                    currentOption = question.getOption5();
                    currentOptionImage = question.getOptionImage5();
                    break;

            }
            optionViews.get(i).setText(currentOption);

            Glide.with(getActivity()).load(currentOptionImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(optionImages.get(i));

            // The image view is shown only for a non-blank image link.
            if (!AppUtils.isBlank(currentOptionImage)) {
                optionImages.get(i).setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(currentOptionImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(optionImages.get(i));
            } else {
                optionImages.get(i).setVisibility(View.GONE);
            }

            // A slot with blank option text hides its whole button, so questions with fewer than
            // five options show fewer buttons.
            if (!AppUtils.isBlank(currentOption)) {
                optionButtons.get(i).setVisibility(View.VISIBLE);
            } else {
                optionButtons.get(i).setVisibility(View.GONE);
            }
        }
        // Runs after the backgrounds are reset, so a saved answer that setupNavigation highlights
        // is not cleared again.
        setupNavigation(questions);

        if (!AppUtils.isBlank(question.getQuestionImage())) {
            binding.questionImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(question.getQuestionImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.questionImage);
        } else {
            binding.questionImage.setVisibility(View.GONE);
        }
    }

    /**
     * Compares by reference with the drawable loaded in onViewCreated, so any other background
     * object, including an equal-looking one, is replaced with the selector.
     */
    public void resetOptionBackground(int optionIndex) {
        if (optionButtons.get(optionIndex).getBackground() != defaultBackground) {
            optionButtons.get(optionIndex).setBackgroundResource(R.drawable.options_button_selector);
        }
    }

    public void submitQuiz(QuizSolutionModel quizSolutions) {
        binding.loadingBar.setEnabled(false);
        // Does nothing when the solutions are missing.
        if (!AppUtils.isNull(quizSolutions)) {
            try {
                NavigationHelper.hideKeyboard(getContext());
            } catch (NullPointerException nullPointerException) {
                // If hiding the keyboard throws a NullPointerException, the back stack is popped,
                // and the method still goes on to classify the questions and navigate.
                getParentFragmentManager().popBackStack();
            }
            QuizRankViewModel viewModel = quizViewModel;
            // Selected "0" counts as unattempted. Otherwise a question is correct when its answer
            // string equals the selected one, for example "2" and "2", and wrong otherwise. The
            // lists come from onViewCreated.
            for (QuizQuestionsModel question : quizSolutions.getQuestions()) {
                if (Integer.parseInt(question.getSelectedOption()) == 0) {
                    viewModel.attemptMap.get(AttemptType.unattempted).add(question);
                } else if (question.getAnswer().equals(question.getSelectedOption())) {
                    viewModel.attemptMap.get(AttemptType.correct).add(question);
                } else {
                    viewModel.attemptMap.get(AttemptType.wrong).add(question);
                }
            }
            List<QuizQuestionsModel> questionsModels = questions;
            // sharedPreferences is not declared here and comes from the base class. apply writes
            // in the background without waiting.
            sharedPreferences.edit()
                    .putString("CURRENT_QUIZ_DATA", new Gson().toJson(questionsModels))
                    .apply();
            // The overview receives the same attemptMap object filled above, along with the
            // question count, the reattempt flag and the position.
            NavigationHelper.replaceFragment(getContext(), R.id.content,
                    new QuizOverviewFragment(quizTitle, questions.size(),
                            reattempt, position, quizViewModel.attemptMap),
                    "QuizOverviewFragment");
        }

    }
}
