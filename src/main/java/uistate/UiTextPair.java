package uistate;

/** A message with a second line for the status text under it. */
public final class UiTextPair extends UiText {
    public final String messageText;
    public final String subText;

    public UiTextPair(String messageText, String subText) {
        this.messageText = messageText;
        this.subText = subText;
    }
}
