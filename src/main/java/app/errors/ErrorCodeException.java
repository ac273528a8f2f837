package app.errors;

import v5.B_2;

/**
 * Checked exception that pairs a message with an integer error code. Any int value is accepted.
 */
public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(String str, int i) {
        super(str);
        B_2.e(str, "Provided message must not be empty.");
        this.errorCode = i;
    }

    public ErrorCodeException(String str, int i, Exception exception) {
        super(str, exception);
        B_2.e(str, "Provided message must not be empty.");
        this.errorCode = i;
    }
}
