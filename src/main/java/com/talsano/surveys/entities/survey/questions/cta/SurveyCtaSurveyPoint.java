package com.talsano.surveys.entities.survey.questions.cta;

import android.os.Parcel;
import android.os.Parcelable;

import app.survey.point.PointHandler;
import app.survey.points.BasePointHandler;

import com.talsano.surveys.entities.survey.questions.SurveyPoint;

import survey.point.PointContext;

import app.parcel.MultiParcelCreator;

/** A call-to-action point: a text and one button whose settings decide where the survey goes. */
public class SurveyCtaSurveyPoint extends SurveyPoint {
    public static final Parcelable.Creator<SurveyCtaSurveyPoint> CREATOR = new MultiParcelCreator(14);

    public final long id;
    public final String answerType;
    public final CtaSettings ctaSettings;

    public SurveyCtaSurveyPoint(long id, String answerType, CtaSettings ctaSettings) {
        this.id = id;
        this.answerType = answerType;
        this.ctaSettings = ctaSettings;
    }

    public SurveyCtaSurveyPoint(Parcel source) {
        this.id = source.readLong();
        this.answerType = source.readString();
        this.ctaSettings = source.readParcelable(CtaSettings.class.getClassLoader());
    }

    public String getAnswerType() {
        return answerType;
    }

    /** A CTA point never needs an answer to go on. */
    public boolean isMandatory() {
        return false;
    }

    /** The point the button leads to, from the kind of button; null when it ends the survey. */
    public Long getNextSurveyPointIdDependentFromAnswerType() {
        return ctaSettings == null ? null : ctaSettings.nextPointId();
    }

    /** The point handler of type 8 (CTA): the button decides the next point. */
    @Override
    public BasePointHandler getDisplayer(PointContext context) {
        return new PointHandler(this, context, 8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(answerType);
        dest.writeParcelable(ctaSettings, flags);
    }
}
