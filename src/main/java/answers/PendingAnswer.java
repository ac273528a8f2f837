package answers;

/**
 * The photo is being taken or processed; no image can be shown yet.
 */
public final class PendingAnswer extends AnswerValue {
    public static final PendingAnswer INSTANCE = new PendingAnswer();

    private PendingAnswer() {
    }
}
