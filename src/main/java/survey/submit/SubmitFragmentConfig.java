/*
 * An immutable Parcelable that holds the settings a submit screen is built from: the survey point,
 * the survey messages and four layout and navigation flags. Equality and hashing cover all six
 * fields. writeToParcel and SubmitFragmentConfigCreator must handle the fields in the same order,
 * because a Parcel is read back by position.
 */
package survey.submit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.core.t_2;

import com.talsano.surveys.entities.survey.SurveyMessages;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitFragmentConfig implements Parcelable {
    /**
     * Android finds this creator by the name CREATOR when it rebuilds the object from a Parcel.
     */
    public static final SubmitFragmentConfigCreator CREATOR = new SubmitFragmentConfigCreator();
    public final boolean forceCenterLayout;
    public final boolean hasNavigationButtons;
    public final boolean isFirstSurveyPoint;
    public final SurveyPoint point;
    public final SurveyMessages surveyMessages;
    public final boolean wasPointSeenBefore;

    /**
     * The fields are assigned once and never changed, so an instance can be compared and hashed
     * safely while it is held in the arguments.
     */
    public SubmitFragmentConfig(SurveyPoint surveyPoint, boolean hasNavigationButtons, SurveyMessages surveyMessages, boolean forceCenterLayout, boolean wasPointSeenBefore, boolean isFirstSurveyPoint) {
        this.point = surveyPoint;
        this.hasNavigationButtons = hasNavigationButtons;
        this.surveyMessages = surveyMessages;
        this.forceCenterLayout = forceCenterLayout;
        this.wasPointSeenBefore = wasPointSeenBefore;
        this.isFirstSurveyPoint = isFirstSurveyPoint;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitFragmentConfig)) {
            return false;
        }
        SubmitFragmentConfig submitFragmentConfig = (SubmitFragmentConfig) obj;
        // The point is compared first, and the other five fields are checked only when the points
        // are equal. Both object fields are compared null-tolerantly with Intrinsics.areEqual.
        if (Intrinsics.areEqual(this.point, submitFragmentConfig.point)) {
            return this.hasNavigationButtons == submitFragmentConfig.hasNavigationButtons && Intrinsics.areEqual(this.surveyMessages, submitFragmentConfig.surveyMessages) && this.forceCenterLayout == submitFragmentConfig.forceCenterLayout && this.wasPointSeenBefore == submitFragmentConfig.wasPointSeenBefore && this.isFirstSurveyPoint == submitFragmentConfig.isFirstSurveyPoint;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is the usual multiply-by-31 chain, with each boolean counted as 1 or 0. For
        // example, with all flags true the steps are ((((p*31+1)*31+m)*31+1)*31+1)*31+1. The hash
        // calls hashCode on point and surveyMessages directly, so both must be non-null when this
        // runs.
        int hashCode = this.point.hashCode() * 31;
        int navigationBit = this.hasNavigationButtons ? 1 : 0;
        int hashCode2 = (this.surveyMessages.hashCode() + ((hashCode + navigationBit) * 31)) * 31;
        int centerBit = this.forceCenterLayout ? 1 : 0;
        int hashCode3 = (hashCode2 + centerBit) * 31;
        int seenBit = this.wasPointSeenBefore ? 1 : 0;
        int hashCode4 = (hashCode3 + seenBit) * 31;
        return hashCode4 + (this.isFirstSurveyPoint ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubmitFragmentConfig(surveyPoint=");
        sb.append(this.point);
        sb.append(", hasNavigationButtons=");
        sb.append(this.hasNavigationButtons);
        sb.append(", surveyMessages=");
        sb.append(this.surveyMessages);
        sb.append(", forceCenterLayout=");
        sb.append(this.forceCenterLayout);
        sb.append(", wasPointSeenBefore=");
        sb.append(this.wasPointSeenBefore);
        sb.append(", isFirstSurveyPoint=");
        // Appends the final flag and the closing parenthesis to complete the text.
        return t_2.v(sb, this.isFirstSurveyPoint, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order is point, navigation byte, messages, centre byte, seen byte and
        // first-point byte. SubmitFragmentConfigCreator reads the fields back in exactly this
        // order.
        parcel.writeParcelable(this.point, flags);
        parcel.writeByte(this.hasNavigationButtons ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.surveyMessages, flags);
        parcel.writeByte(this.forceCenterLayout ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.wasPointSeenBefore ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isFirstSurveyPoint ? (byte) 1 : (byte) 0);
    }
}
