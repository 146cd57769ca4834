/*
 * Immutable pair of a question id and the chosen option, both strings fixed at construction.
 */
package com.tornevo.core.model;

/**
 * The option chosen for one question.
 */
public class QuizQuestionResponseModel {
    private final String qid;
    private final String option;

    public QuizQuestionResponseModel(String qid, String option) {
        this.qid = qid;
        this.option = option;
    }

    public String getQid() {
        return qid;
    }

    public String getOption() {
        return option;
    }
}
