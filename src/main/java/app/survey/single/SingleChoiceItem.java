package app.survey.single;

/** One answer row of a single-choice question; at most one row of the list is selected. */
public final class SingleChoiceItem {
    public boolean selected;
}
