package uistate;

/** A message of the document camera screen. */
public abstract class UiText {
}
