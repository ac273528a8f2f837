package survey.submit;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.talsano.surveys.entities.survey.SurveyMessages;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;

import compat.ParcelableCompat;

public final class SubmitFragmentConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Reads in exactly the order writeToParcel writes: point, navigation byte, messages, then
        // the center, seen and first bytes. Any nonzero byte reads as true. Changing the order on
        // either side misassigns every later field.
        SubmitFragmentConfig submitFragmentConfig = new SubmitFragmentConfig((SurveyPoint) (sdkInt >= 33 ? (Parcelable) ParcelableCompat.readSurveyPoint(parcel, SurveyPoint.class.getClassLoader()) : parcel.readParcelable(SurveyPoint.class.getClassLoader())), parcel.readByte() != 0, (SurveyMessages) (sdkInt >= 33 ? (Parcelable) ParcelableCompat.readSurveyMessages(parcel, SurveyMessages.class.getClassLoader()) : parcel.readParcelable(SurveyMessages.class.getClassLoader())), parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0);
        return submitFragmentConfig;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SubmitFragmentConfig[size];
    }
}
