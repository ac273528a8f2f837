package uistate;

/** A message given as a string resource. */
public final class UiTextResource extends UiText {
    public final int textResId;

    public UiTextResource(int textResId) {
        this.textResId = textResId;
    }
}
