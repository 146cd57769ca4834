/*
 * A serializable, read-only doubt record with getters for its id, question, image, exam id and
 * answer. Nothing here decodes the image, which stays a string.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A posted doubt: the question, an optional base64 image, the exam it is filed under and the
 * answer once there is one.
 */
public class DoubtListDataModel implements Serializable {
    private String id;
    private String question;
    private String image;
    private String examId;
    private String answer;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }

    public String getExamId() {
        return examId;
    }

    public String getAnswer() {
        return answer;
    }
}
