/*
 * A question point: its id, possible answers and type-specific settings, plus the title,
 * introduction and longest-path count that SurveyPoint keeps. getDisplayer picks the handler from
 * the runtime class of the settings: a MatrixSurveyPoint for matrix settings, otherwise a
 * PointHandler with a type number. writeToParcel writes id, answers, settings, title, introduction
 * and max path in that order. CREATOR and the Parcel constructor both read that same order back,
 * so a new field must be added to all three at the same place.
 */
package com.talsano.surveys.entities.survey.questions.question;

import android.os.Parcel;
import android.os.Parcelable;

import app.survey.matrix.MatrixSurveyPoint;
import app.survey.point.PointHandler;
import app.survey.points.BasePointHandler;

import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings;
import com.talsano.surveys.entities.survey.questions.question.matrix.SurveyPointMatrixSettings;
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings;
import com.talsano.surveys.entities.survey.questions.question.rating.csat.SurveyPointCsatSettings;
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings;
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings;
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings;
import com.talsano.surveys.entities.survey.questions.question.text.SurveyPointTextSettings;
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings;

import java.util.ArrayList;
import java.util.List;

import survey.point.PointContext;

/**
 * A question point of a survey: its id, its possible answers and its type's settings. It travels
 * to the question fragments as the "SURVEY_POINT" argument.
 */
public class SurveyQuestionSurveyPoint extends SurveyPoint {
    public final long id;
    private final List<QuestionPointAnswer> answers;
    public final SurveyQuestionPointSettings settings;

    public SurveyQuestionSurveyPoint(long id, List<QuestionPointAnswer> answers, SurveyQuestionPointSettings settings) {
        // Points built this way have an empty title and introduction until setTexts is called.
        this(id, answers, settings, "", "");
    }

    /** With the texts its handler shows above the question: the title and the introduction. */
    public SurveyQuestionSurveyPoint(long id, List<QuestionPointAnswer> answers, SurveyQuestionPointSettings settings, String title, String introduction) {
        super(title, introduction);
        this.id = id;
        this.answers = answers;
        this.settings = settings;
    }

    public long getId() {
        return id;
    }

    public List<QuestionPointAnswer> getAnswers() {
        return answers;
    }

    public SurveyQuestionPointSettings getSettings() {
        return settings;
    }

    /** False when the settings are missing or do not say. */
    public boolean isMandatory() {
        // Boolean.TRUE.equals treats a null mandatory flag as false without unboxing it.
        return settings != null && Boolean.TRUE.equals(settings.getMandatory());
    }

    /**
     * The matrix point's handler, or PointHandler with the type its settings' class stands for
     * (csat 0, date 1, multiple 2, numerical 3, shape 4, single 5, smiley 6, text 7).
     */
    @Override
    public BasePointHandler getDisplayer(PointContext context) {
        // Matrix settings are checked first and get their own handler class instead of a type
        // number.
        if (settings instanceof SurveyPointMatrixSettings) {
            return new MatrixSurveyPoint(this, context);
        }
        // Example: SurveyPointSingleSettings gives type 5, so the point gets new
        // PointHandler(this, context, 5). Every instanceof test fails on null, so null settings
        // reach the else branch.
        int type;
        if (settings instanceof SurveyPointCsatSettings) {
            type = 0;
        } else if (settings instanceof SurveyPointDateSettings) {
            type = 1;
        } else if (settings instanceof SurveyPointMultipleSettings) {
            type = 2;
        } else if (settings instanceof SurveyPointNumericalSettings) {
            type = 3;
        } else if (settings instanceof SurveyPointShapeSettings) {
            type = 4;
        } else if (settings instanceof SurveyPointSingleSettings) {
            type = 5;
        } else if (settings instanceof SurveyPointVelraBexSettings) {
            type = 6;
        } else if (settings instanceof SurveyPointTextSettings) {
            type = 7;
        } else {
            // Thrown when the settings are null or of a class not listed above; for missing
            // settings the message ends with null.
            throw new IllegalStateException("No point handler for " + settings);
        }
        return new PointHandler(this, context, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // The answers are copied into an ArrayList, which is Serializable whatever list was given;
        // a null answers list makes this copy throw NullPointerException.
        dest.writeSerializable(new ArrayList<>(answers));
        dest.writeSerializable(settings);
        dest.writeString(getTitle());
        dest.writeString(getIntroduction());
        dest.writeInt(getMaxPath());
    }

    public static final Creator<SurveyQuestionSurveyPoint> CREATOR = new Creator<SurveyQuestionSurveyPoint>() {
        @Override
        @SuppressWarnings("unchecked")
        public SurveyQuestionSurveyPoint createFromParcel(Parcel source) {
            long id = source.readLong();
            List<QuestionPointAnswer> answers = (List<QuestionPointAnswer>) source.readSerializable();
            SurveyQuestionPointSettings settings = (SurveyQuestionPointSettings) source.readSerializable();
            // The two readString calls run left to right as arguments, so the first becomes the
            // title and the second the introduction, as they were written.
            SurveyQuestionSurveyPoint point = new SurveyQuestionSurveyPoint(id, answers, settings, source.readString(), source.readString());
            // Max path is written last, after the texts, so it is read last and set after
            // construction.
            point.setMaxPath(source.readInt());
            return point;
        }

        @Override
        public SurveyQuestionSurveyPoint[] newArray(int size) {
            return new SurveyQuestionSurveyPoint[size];
        }
    };

    /** Reads the layout writeToParcel writes (MultiParcelCreator kind 19). */
    @SuppressWarnings("unchecked")
    public SurveyQuestionSurveyPoint(Parcel source) {
        // Same read order as CREATOR; max path is set after this() because it is not a constructor
        // argument.
        this(source.readLong(), (List<QuestionPointAnswer>) source.readSerializable(), (SurveyQuestionPointSettings) source.readSerializable(), source.readString(), source.readString());
        setMaxPath(source.readInt());
    }
}
