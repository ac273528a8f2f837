/*
 * One form field, parcelled as id, type, label and required flag in that order; the Parcel
 * constructor reads them back in the same order.
 */
package com.talsano.surveys.entities.survey.questions.form;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** One field of a form point: its id, type (e.g. "email", "text"), label and whether it must be filled. */
public class SurveyFormField implements Parcelable {
    public static final Parcelable.Creator<SurveyFormField> CREATOR = new MultiParcelCreator(15);

    public final long id;
    public final String type;
    public final String label;
    public final boolean required;

    public SurveyFormField(long id, String type, String label, boolean required) {
        this.id = id;
        this.type = type;
        this.label = label;
        this.required = required;
    }

    public SurveyFormField(Parcel source) {
        // Java evaluates the arguments left to right, so the reads follow the order writeToParcel
        // uses; any nonzero int means required.
        this(source.readLong(), source.readString(), source.readString(), source.readInt() != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeString(label);
        // The flag is written as an int: 1 for required, 0 otherwise.
        dest.writeInt(required ? 1 : 0);
    }

    public String getFieldType() {
        return type;
    }
}
