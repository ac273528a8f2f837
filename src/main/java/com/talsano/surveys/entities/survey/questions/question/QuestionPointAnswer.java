package com.talsano.surveys.entities.survey.questions.question;

import java.io.Serializable;

/**
 * One possible answer of a question point: its id, its text, and whether it takes a comment.
 */
public class QuestionPointAnswer implements Serializable {
    private final long id;
    private final String possibleAnswer;
    private final boolean addingCommentAvailable;

    public QuestionPointAnswer(long id, String possibleAnswer, boolean addingCommentAvailable) {
        this.id = id;
        this.possibleAnswer = possibleAnswer;
        this.addingCommentAvailable = addingCommentAvailable;
    }

    public long getId() {
        return id;
    }

    public String getPossibleAnswer() {
        return possibleAnswer;
    }

    public boolean getAddingCommentAvailable() {
        return addingCommentAvailable;
    }
}
