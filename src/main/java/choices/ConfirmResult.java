package choices;

/** The user's answer to a confirmation: accepted, or not. */
public class ConfirmResult {
    public final boolean accepted;

    public ConfirmResult(boolean accepted) {
        this.accepted = accepted;
    }
}
