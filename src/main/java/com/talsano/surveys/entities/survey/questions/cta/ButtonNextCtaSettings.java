/*
 * A CTA button kind that names the point to go to. Its nextId is parcelled after the button text
 * and reaches the CTA point through nextPointId.
 */
package com.talsano.surveys.entities.survey.questions.cta;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** The button goes on to the point nextId (null: the survey's next point). */
public class ButtonNextCtaSettings extends CtaSettings {
    public static final Parcelable.Creator<ButtonNextCtaSettings> CREATOR = new MultiParcelCreator(13);

    public final Long nextId;

    public ButtonNextCtaSettings(String buttonText, Long nextId) {
        super(buttonText);
        this.nextId = nextId;
    }

    public ButtonNextCtaSettings(Parcel source) {
        super(source);
        // readValue pairs with writeValue below, which tags the value's type and so keeps a null
        // nextId null; writeLong could not carry a null.
        this.nextId = (Long) source.readValue(Long.class.getClassLoader());
    }

    @Override
    public Long nextPointId() {
        return nextId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(nextId);
    }
}
