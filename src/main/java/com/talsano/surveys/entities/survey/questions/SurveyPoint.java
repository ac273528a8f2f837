package com.talsano.surveys.entities.survey.questions;

import android.os.Parcelable;

/** A point of a survey as its handler sees it: the texts shown above its question. */
public abstract class SurveyPoint implements Parcelable {
    private final String title;
    private final String introduction;

    protected SurveyPoint(String title, String introduction) {
        this.title = title;
        this.introduction = introduction;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }
}
