package app.results.model;

import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsStepStateEnum;

import model.FlowStep;
import text.Message;

/**
 * One row of the identification results: the step it stands for, its state, the icon shown for
 * that state and its title message. State and icon change as results arrive.
 */
public final class ResultStep {
    public final FlowStep stepType;
    public IdentificationResultsStepStateEnum state;
    public int icon;
    public Message message;

    public ResultStep(FlowStep stepType, IdentificationResultsStepStateEnum state, int icon, Message message) {
        this.stepType = stepType;
        this.state = state;
        this.icon = icon;
        this.message = message;
    }
}
