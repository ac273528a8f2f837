package mapping;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Questionnaire state kept across process death: three flags, then the answers by section, by
 * question and by key, each a Parcelable, in the order they were given.
 */
public final class NestedParcelableMap implements Parcelable {
    public static final Parcelable.Creator<NestedParcelableMap> CREATOR = new MultiParcelCreator(4);

    public boolean hideActions;
    public boolean keepExpanded;
    public boolean showHelp;
    public final Map<String, Map<String, Map<String, Parcelable>>> answers;

    public NestedParcelableMap() {
        this(false, false, false, new LinkedHashMap<String, Map<String, Map<String, Parcelable>>>());
    }

    public NestedParcelableMap(boolean hideActions, boolean keepExpanded, boolean showHelp, Map<String, Map<String, Map<String, Parcelable>>> answers) {
        this.hideActions = hideActions;
        this.keepExpanded = keepExpanded;
        this.showHelp = showHelp;
        this.answers = answers;
    }

    /** Stores value under section, question and key, replacing an earlier value there. */
    public void put(String section, String question, String key, Parcelable value) {
        Map<String, Map<String, Parcelable>> questions = answers.get(section);
        if (questions == null) {
            questions = new LinkedHashMap<>();
            answers.put(section, questions);
        }
        Map<String, Parcelable> values = questions.get(question);
        if (values == null) {
            values = new LinkedHashMap<>();
            questions.put(question, values);
        }
        values.put(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The layout MultiParcelCreator kind 4 reads: the flags as ints, then each map level as its
    // size followed by its entries.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hideActions ? 1 : 0);
        dest.writeInt(keepExpanded ? 1 : 0);
        dest.writeInt(showHelp ? 1 : 0);
        dest.writeInt(answers.size());
        for (Map.Entry<String, Map<String, Map<String, Parcelable>>> section : answers.entrySet()) {
            dest.writeString(section.getKey());
            dest.writeInt(section.getValue().size());
            for (Map.Entry<String, Map<String, Parcelable>> question : section.getValue().entrySet()) {
                dest.writeString(question.getKey());
                dest.writeInt(question.getValue().size());
                for (Map.Entry<String, Parcelable> value : question.getValue().entrySet()) {
                    dest.writeString(value.getKey());
                    dest.writeParcelable(value.getValue(), flags);
                }
            }
        }
    }

    /** Whether the questionnaire these answers belong to was submitted in this session (not parcelled). */
    public boolean completed;
}
