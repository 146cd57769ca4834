/*
 * Immutable holder of the submitted questions. The list reference is kept as passed, so later
 * changes to that list show here.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * A submitted quiz: its questions with the options chosen.
 */
public class QuizSolutionModel {
    private final List<QuizQuestionsModel> questions;

    public QuizSolutionModel(List<QuizQuestionsModel> questions) {
        this.questions = questions;
    }

    public List<QuizQuestionsModel> getQuestions() {
        return questions;
    }
}
