package com.talsano.surveys.entities.survey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The survey's own texts for its points: the label shown when a required point has no answer, and the
 * placeholder of a comment input. Either is null when the survey does not set it.
 */
public class SurveyMessages implements Parcelable {
    public static final Parcelable.Creator<SurveyMessages> CREATOR = new Parcelable.Creator<SurveyMessages>() {
        @Override
        public SurveyMessages createFromParcel(Parcel parcel) {
            return new SurveyMessages(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public SurveyMessages[] newArray(int size) {
            return new SurveyMessages[size];
        }
    };


    private final String answerRequiredText;
    private final String inputTextPlaceholder;
    /** The back and submit buttons' texts; null: the SDK's own. */
    public final String navigationBackText;
    public final String submitText;

    public SurveyMessages(String answerRequiredText, String inputTextPlaceholder) {
        this(answerRequiredText, inputTextPlaceholder, null, null);
    }

    public SurveyMessages(String answerRequiredText, String inputTextPlaceholder, String navigationBackText, String submitText) {
        this.answerRequiredText = answerRequiredText;
        this.inputTextPlaceholder = inputTextPlaceholder;
        this.navigationBackText = navigationBackText;
        this.submitText = submitText;
    }

    public String getAnswerRequiredText() {
        return answerRequiredText;
    }

    public String getInputTextPlaceholder() {
        return inputTextPlaceholder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(answerRequiredText);
        parcel.writeString(inputTextPlaceholder);
        parcel.writeString(navigationBackText);
        parcel.writeString(submitText);
    }
}
