package com.talsano.surveys.entities.survey.questions.form;

import java.io.Serializable;
import java.util.List;

/** A form point's settings: whether it is mandatory and its logic (where answers lead). */
public class SurveyFormSettings implements Serializable {
    private final boolean mandatory;
    private final List<?> logic;

    public SurveyFormSettings(boolean mandatory, List<?> logic) {
        this.mandatory = mandatory;
        this.logic = logic;
    }

    public boolean getMandatory() {
        return mandatory;
    }

    /** The logic rules, or null when the point has none. */
    public List getLogic() {
        return logic;
    }
}
