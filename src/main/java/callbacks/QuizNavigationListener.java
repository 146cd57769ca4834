package callbacks;

import com.tornevo.core.model.QuizQuestionsModel;

/**
 * The quiz screen as its question strip reaches it.
 */
public interface QuizNavigationListener {
    /** Shows the question; position is its place in the quiz. */
    void showQuestion(QuizQuestionsModel question, int position);
}
