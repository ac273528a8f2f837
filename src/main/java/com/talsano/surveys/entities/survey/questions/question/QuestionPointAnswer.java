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

    /** Reads an answer written by writeTo (MultiParcelCreator kind 18). */
    public QuestionPointAnswer(android.os.Parcel source) {
        this(source.readLong(), source.readString(), source.readInt() != 0);
    }

    /** Writes the id, the text and the comment flag, in the order the Parcel constructor reads them. */
    public void writeTo(android.os.Parcel dest) {
        dest.writeLong(id);
        dest.writeString(possibleAnswer);
        dest.writeInt(addingCommentAvailable ? 1 : 0);
    }
}
