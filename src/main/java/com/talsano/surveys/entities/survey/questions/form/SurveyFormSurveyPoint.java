/*
 * A form point holding its id, answer type, fields and settings. writeToParcel writes the id, the
 * answer type, the fields as a typed list and the settings as a Serializable. The Parcel
 * constructor reads them back in that order and rebuilds the fields with SurveyFormField.CREATOR.
 * isMandatory comes from the settings, and getDisplayer hands the point to a PointHandler with
 * type 9.
 */
package com.talsano.surveys.entities.survey.questions.form;

import android.os.Parcel;
import android.os.Parcelable;

import app.survey.point.PointHandler;
import app.survey.points.BasePointHandler;

import com.talsano.surveys.entities.survey.questions.SurveyPoint;

import survey.point.PointContext;

import app.parcel.MultiParcelCreator;

import java.util.ArrayList;
import java.util.List;

/** A form point: several fields answered together, with its settings. */
public class SurveyFormSurveyPoint extends SurveyPoint {
    public static final Parcelable.Creator<SurveyFormSurveyPoint> CREATOR = new MultiParcelCreator(16);

    public final long id;
    public final String answerType;
    public final List<SurveyFormField> fields;
    public final SurveyFormSettings settings;

    public SurveyFormSurveyPoint(long id, String answerType, List<SurveyFormField> fields, SurveyFormSettings settings) {
        this.id = id;
        this.answerType = answerType;
        this.fields = fields;
        this.settings = settings;
    }

    public SurveyFormSurveyPoint(Parcel source) {
        this.id = source.readLong();
        this.answerType = source.readString();
        // readTypedList fills a list it is given, so a fresh ArrayList is made first; the fields
        // come back in the order they were written.
        this.fields = new ArrayList<>();
        source.readTypedList(this.fields, SurveyFormField.CREATOR);
        this.settings = (SurveyFormSettings) source.readSerializable();
    }

    public long getId() {
        return id;
    }

    public String getAnswerType() {
        return answerType;
    }

    public boolean isMandatory() {
        // A point without settings counts as not mandatory.
        return settings != null && settings.getMandatory();
    }

    /** The point handler of type 9 (form): its logic reads the fields' answers. */
    @Override
    public BasePointHandler getDisplayer(PointContext context) {
        return new PointHandler(this, context, 9);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(answerType);
        // Written with a count before the fields, so readTypedList knows how many to read back.
        dest.writeTypedList(fields);
        dest.writeSerializable(settings);
    }

    /** The form's fields, in display order. */
    public List<SurveyFormField> getAllFields() {
        return fields;
    }
}
