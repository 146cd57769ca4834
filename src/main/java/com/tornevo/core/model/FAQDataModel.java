/*
 * Read-only question and answer of one frequently asked question.
 */
package com.tornevo.core.model;

public class FAQDataModel {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
