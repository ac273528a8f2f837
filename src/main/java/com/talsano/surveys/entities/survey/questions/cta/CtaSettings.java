package com.talsano.surveys.entities.survey.questions.cta;

import android.os.Parcel;
import android.os.Parcelable;

/** What a call-to-action point's button does; every kind may carry its own button text. */
public abstract class CtaSettings implements Parcelable {
    public final String buttonText;

    protected CtaSettings(String buttonText) {
        this.buttonText = buttonText;
    }

    protected CtaSettings(Parcel source) {
        this.buttonText = source.readString();
    }

    /** The next point after the button, or null to end the survey. */
    public abstract Long nextPointId();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buttonText);
    }
}
