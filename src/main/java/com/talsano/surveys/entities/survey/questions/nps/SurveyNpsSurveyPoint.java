package com.talsano.surveys.entities.survey.questions.nps;

import android.os.Parcel;
import android.os.Parcelable;

import app.survey.point.PointHandler;
import app.survey.points.BasePointHandler;

import com.talsano.surveys.entities.survey.questions.SurveyPoint;

import survey.point.PointContext;

/**
 * An NPS question point of a survey: its id and settings. It travels to the NPS fragment as the
 * "SURVEY_POINT" argument.
 */
public class SurveyNpsSurveyPoint extends SurveyPoint {
    public final long id;
    public final SurveyNpsSettings settings;

    public SurveyNpsSurveyPoint(long id, SurveyNpsSettings settings) {
        this.id = id;
        this.settings = settings;
    }

    /** False when the settings are missing or do not say. */
    @Override
    public boolean isMandatory() {
        return settings != null && Boolean.TRUE.equals(settings.getMandatory());
    }

    /** The point handler of the NPS type (its default: no type of 0 to 9). */
    @Override
    public BasePointHandler getDisplayer(PointContext context) {
        return new PointHandler(this, context, -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeSerializable(settings);
    }

    public static final Creator<SurveyNpsSurveyPoint> CREATOR = new Creator<SurveyNpsSurveyPoint>() {
        @Override
        public SurveyNpsSurveyPoint createFromParcel(Parcel source) {
            long id = source.readLong();
            return new SurveyNpsSurveyPoint(id, (SurveyNpsSettings) source.readSerializable());
        }

        @Override
        public SurveyNpsSurveyPoint[] newArray(int size) {
            return new SurveyNpsSurveyPoint[size];
        }
    };

    /** Reads the layout writeToParcel writes (MultiParcelCreator kind 17). */
    public SurveyNpsSurveyPoint(Parcel source) {
        this(source.readLong(), (SurveyNpsSettings) source.readSerializable());
    }
}
