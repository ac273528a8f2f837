package app.survey.multi;

/** One answer row of a multiple-choice question; a tap on the row flips selected. */
public final class MultiChoiceItem {
    public boolean selected;
}
