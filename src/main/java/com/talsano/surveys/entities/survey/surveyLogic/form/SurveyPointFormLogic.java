package com.talsano.surveys.entities.survey.surveyLogic.form;

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator;

import java.io.Serializable;
import java.util.List;

/**
 * A branching rule of a form point: when one of its groups (OR) or all of them (AND) hold for the
 * fields' answers, it leads to the point goTo.
 */
public class SurveyPointFormLogic implements Serializable {
    private final SurveyLogicOperator logicOperator;
    private final List<SurveyLogicFormGroup> groups;
    private final long goTo;

    public SurveyPointFormLogic(SurveyLogicOperator logicOperator, List<SurveyLogicFormGroup> groups, long goTo) {
        this.logicOperator = logicOperator;
        this.groups = groups;
        this.goTo = goTo;
    }

    public SurveyLogicOperator getLogicOperator() {
        return logicOperator;
    }

    public List<SurveyLogicFormGroup> getGroups() {
        return groups;
    }

    public long getGoTo() {
        return goTo;
    }
}
