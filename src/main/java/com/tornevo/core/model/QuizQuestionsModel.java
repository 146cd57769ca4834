/*
 * One quiz question: its text and optional image, five option texts with five option images, the
 * correct answer, the user's current choice and a text or video solution. Everything is read-only
 * except selectedOption, which changes as the user picks an option.
 */
package com.tornevo.core.model;

/**
 * A quiz question with up to five options; answer and selectedOption are option numbers, "0" for
 * none selected.
 */
public class QuizQuestionsModel {
    private String id;
    private String question;
    private String questionImage;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    private String optionImage1;
    private String optionImage2;
    private String optionImage3;
    private String optionImage4;
    private String optionImage5;
    /**
     * An option number as text, so checking an answer means comparing it with selectedOption as
     * strings; for example, "3" equals "3".
     */
    private String answer;
    /**
     * Starts at "0" rather than null, so an unanswered question never equals an answer numbered 1
     * to 5.
     */
    private String selectedOption = "0";
    private String solutionText;
    private String solutionVideo;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOptionImage1() {
        return optionImage1;
    }

    public String getOptionImage2() {
        return optionImage2;
    }

    public String getOptionImage3() {
        return optionImage3;
    }

    public String getOptionImage4() {
        return optionImage4;
    }

    public String getOptionImage5() {
        return optionImage5;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    /**
     * Takes the option number as text; passing "0" returns the question to unanswered.
     */
    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }
}
