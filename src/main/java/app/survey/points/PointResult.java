package app.survey.points;

import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import java.util.Collections;
import java.util.List;

/** A submitted point: its answers, the point they lead to (null: none named) and the point's id. */
public final class PointResult {
    public final List answers;
    public final Long goTo;
    public final long pointId;

    public PointResult(List answers, Long goTo, long pointId) {
        this.answers = answers;
        this.goTo = goTo;
        this.pointId = pointId;
    }

    /** A point answered with one answer. */
    public PointResult(SurveyAnswer answer, Long goTo, long pointId) {
        this(Collections.singletonList(answer), goTo, pointId);
    }
}
