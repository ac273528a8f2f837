package com.talsano.surveys.entities.views;

/** A field view of a form point that gives the text sent as its answer. */
public interface AnswerableView {
    /** The answer's content; empty when nothing was entered. */
    String getAnswer();
}
