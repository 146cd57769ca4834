/*
 * Tracks a quiz in progress: the question list, the question on screen through
 * currentQuestionData, and the answers as question-id/option responses, at most one per question.
 * answer replaces any earlier response for that question. answeredQuestions writes the responses
 * back onto the question objects before submission.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A quiz being taken: its questions, the one shown, the answers given and, once submitted, the
 * questions sorted by how they were answered.
 */
public class QuizRankViewModel extends ViewModel {
    public final HashMap<AttemptType, List<QuizQuestionsModel>> attemptMap = new HashMap<>();
    public final MutableLiveData<QuizQuestionsModel> currentQuestionData = new MutableLiveData<>();
    public final MutableLiveData<List<QuizQuestionsModel>> questionsData = new MutableLiveData<>();
    public final List<QuizQuestionResponseModel> responses = new ArrayList<>();
    public List<QuizQuestionsModel> questions = new ArrayList<>();
    public int quizMode;
    public int currentPosition;

    /** Starts on the first question. */
    public void setQuestions(List<QuizQuestionsModel> questions) {
        this.questions = questions;
        // An empty list leaves currentQuestionData at its previous value.
        if (!questions.isEmpty()) currentQuestionData.setValue(questions.get(0));
    }

    /** The answer given to the question, replacing an earlier one. */
    public void answer(QuizQuestionsModel question, int option) {
        // Removing first keeps one response per question: answering a question with 2 and then
        // with 3 leaves only 3.
        removeAnswer(question);
        responses.add(new QuizQuestionResponseModel(question.getId(), String.valueOf(option)));
    }

    public void removeAnswer(QuizQuestionsModel question) {
        // Matches on the question id, so a question with no response is left untouched.
        responses.removeIf(response -> response.getQid().equals(question.getId()));
    }

    /** The questions with their chosen options ("0" where none was chosen). */
    public List<QuizQuestionsModel> answeredQuestions() {
        for (QuizQuestionsModel question : questions) {
            // Each question is reset to "0" first, so an answer removed since the last call does
            // not linger. The list itself is changed and returned, not a copy.
            question.setSelectedOption("0");
            for (QuizQuestionResponseModel response : responses)
                if (response.getQid().equals(question.getId())) question.setSelectedOption(response.getOption());
        }
        return questions;
    }
}
