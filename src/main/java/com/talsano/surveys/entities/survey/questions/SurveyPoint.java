package com.talsano.surveys.entities.survey.questions;

import android.os.Parcelable;

import app.survey.points.BasePointHandler;

import survey.point.PointContext;

/**
 * A point of a survey as its handler sees it: the texts shown above its question, and the number of
 * points on the longest path from it to the survey's end (itself included; the header's progress).
 */
public abstract class SurveyPoint implements Parcelable {
    private String title;
    private String introduction;
    private int maxPath;
    private String answerType;

    protected SurveyPoint(String title, String introduction) {
        this.title = title;
        this.introduction = introduction;
    }

    /** A point whose texts the survey screen shows (NPS, CTA, form). */
    protected SurveyPoint() {
        this("", "");
    }

    /** The texts of a point made without them (NPS, CTA, form), as its survey gives them. */
    public void setTexts(String title, String introduction) {
        this.title = title;
        this.introduction = introduction;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getMaxPath() {
        return maxPath;
    }

    public void setMaxPath(int maxPath) {
        this.maxPath = maxPath;
    }

    /** Whether the point needs an answer before it is submitted; a point that does not say does not. */
    public boolean isMandatory() {
        return false;
    }

    /** The point's answer type as the survey names it ("date", "nps", ...). */
    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    /** The handler that builds this point's question fragment and picks the point its answers lead to. */
    public abstract BasePointHandler getDisplayer(PointContext context);
}
