package com.talsano.surveys.entities.survey.questions.question.matrix;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

import java.io.Serializable;
import java.util.List;

/**
 * Settings of a matrix question: the scale (the columns every row picks one of), the label of a row's
 * comment, and whether an answer per row, and a comment where a row takes one, are required.
 */
public class SurveyPointMatrixSettings extends SurveyQuestionPointSettings {
    private final List<Column> scale;
    private final String commentLabel;

    public SurveyPointMatrixSettings(Boolean mandatory, boolean commentMandatory, List<Column> scale, String commentLabel) {
        super(mandatory, commentMandatory);
        this.scale = scale;
        this.commentLabel = commentLabel;
    }

    public List<Column> getScale() {
        return scale;
    }

    public String getCommentLabel() {
        return commentLabel;
    }

    /** One column of the scale: its id (the answer's content) and its name. */
    public static class Column implements Serializable {
        private final long id;
        private final String name;

        public Column(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
