package lang;

/**
 * Shared between the date and time pickers of one row: the date picker stores the picked
 * "yyyy-MM-dd" here, and the time picker reads it back to build the full answer.
 */
public final class DateHolder {
    public String date;
}
