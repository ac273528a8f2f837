package answers;

/**
 * What the capture session has to show for the current photo: nothing yet ({@link PendingAnswer})
 * or a captured image ({@link ImageAnswer}).
 */
public abstract class AnswerValue {
}
