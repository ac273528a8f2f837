package com.talsano.surveys.entities.survey.surveyLogic.form;

import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition;

import java.io.Serializable;
import java.util.List;

/**
 * One test of a form rule on one field (fieldId, the answers' answerId): its text meets the
 * condition; "contains" holds with any of the values, "does not contain" with none of them.
 */
public class SurveyLogicFormGroup implements Serializable {
    private final long fieldId;
    private final SurveyLogicTextCondition condition;
    private final List<String> values;

    public SurveyLogicFormGroup(long fieldId, SurveyLogicTextCondition condition, List<String> values) {
        this.fieldId = fieldId;
        this.condition = condition;
        this.values = values;
    }

    public long getFieldId() {
        return fieldId;
    }

    public SurveyLogicTextCondition getCondition() {
        return condition;
    }

    public List<String> getValues() {
        return values;
    }
}
