package rules;

import model.FlowStep;

/**
 * Which capture steps show the document rectangle on the camera: the sides of an identity
 * document. Other steps (the face, a utility bill, custom steps) and no step show none.
 */
public final class RectangleRules {
    public boolean hasRectangle(FlowStep step) {
        if (step == null) {
            return false;
        }
        String name = step.stepName();
        return "FRONT".equals(name) || "BACK".equals(name);
    }
}
