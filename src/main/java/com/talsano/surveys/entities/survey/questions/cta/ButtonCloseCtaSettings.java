/*
 * A CTA button kind whose settings hold only the button text, which CtaSettings parcels, and which
 * names no next point.
 */
package com.talsano.surveys.entities.survey.questions.cta;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** The button closes the survey. */
public class ButtonCloseCtaSettings extends CtaSettings {
    public static final Parcelable.Creator<ButtonCloseCtaSettings> CREATOR = new MultiParcelCreator(11);

    public ButtonCloseCtaSettings(String buttonText) {
        super(buttonText);
    }

    public ButtonCloseCtaSettings(Parcel source) {
        super(source);
    }

    /**
     * Null, so SurveyCtaSurveyPoint reports no next point for this button.
     */
    @Override
    public Long nextPointId() {
        return null;
    }
}
