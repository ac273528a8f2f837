/*
 * A CTA button kind that carries a link beside its button text; it names no next point and parcels
 * the link after the text that CtaSettings writes.
 */
package com.talsano.surveys.entities.survey.questions.cta;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** The button opens link and ends the survey. */
public class ButtonLinkCtaSettings extends CtaSettings {
    public static final Parcelable.Creator<ButtonLinkCtaSettings> CREATOR = new MultiParcelCreator(12);

    public final String link;

    public ButtonLinkCtaSettings(String buttonText, String link) {
        super(buttonText);
        this.link = link;
    }

    /**
     * The super constructor reads the button text first, so the link must be read after it, in the
     * same order as writeToParcel.
     */
    public ButtonLinkCtaSettings(Parcel source) {
        super(source);
        this.link = source.readString();
    }

    @Override
    public Long nextPointId() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(link);
    }
}
