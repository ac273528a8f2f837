package formvalues;

import android.os.Parcelable;

/**
 * One stored questionnaire answer: a BooleanValue, a StringValue or a StringListValue. The answer maps
 * keep it under the "value" entry of each question key.
 */
public abstract class FormValue implements Parcelable {
}
