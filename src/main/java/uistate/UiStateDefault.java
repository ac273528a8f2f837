package uistate;

/** A message given as plain text. */
public final class UiStateDefault extends UiText {
    public final String stringValue;

    public UiStateDefault(String stringValue) {
        this.stringValue = stringValue;
    }
}
