/*
 * Recomputes the adapter's overall validity and publishes it to adapter.validity as a
 * BooleanEvent. The result is true unless some fieldValid entry is FALSE, so an empty map yields
 * true.
 */
package questionnaire;

import app.flow.BooleanEvent;

public final class ValidityUpdater implements Runnable {

    public final int mode;
    public final QuestionnaireAdapter adapter;

    public ValidityUpdater(QuestionnaireAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        QuestionnaireAdapter adapter = this.adapter;
        // All four branches, including default for any other mode, do the same work, so mode does
        // not change the result.
        switch (mode) {
            case 0:
                boolean isValid = !adapter.fieldValid.containsValue(Boolean.FALSE);
                adapter.validity.setValue(new BooleanEvent(isValid));
                return;
            case 1:
                isValid = !adapter.fieldValid.containsValue(Boolean.FALSE);
                adapter.validity.setValue(new BooleanEvent(isValid));
                return;
            case 2:
                isValid = !adapter.fieldValid.containsValue(Boolean.FALSE);
                adapter.validity.setValue(new BooleanEvent(isValid));
                return;
            default:
                isValid = !adapter.fieldValid.containsValue(Boolean.FALSE);
                adapter.validity.setValue(new BooleanEvent(isValid));
                return;
        }
    }
}
