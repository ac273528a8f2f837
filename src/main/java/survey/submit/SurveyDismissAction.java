/*
 * Closes the survey through its PointContext by calling close(false), for mode 0 and for every
 * other mode alike.
 */
package survey.submit;

import survey.point.PointAction;
import survey.point.PointContext;

public final class SurveyDismissAction extends PointAction {
    public final int mode;
    public final PointContext survey;

    public SurveyDismissAction(PointContext pointContext, int mode) {
        this.mode = mode;
        this.survey = pointContext;
    }

    @Override // survey.point.PointAction
    public final void execute() {
        switch (this.mode) {
            case 0:
                this.survey.close(false);
                return;
            default:
                this.survey.close(false);
                return;
        }
    }
}
