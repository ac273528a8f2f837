/*
 * Checked exception that pairs a message with an integer error code. Each constructor builds the
 * superclass first, then rejects a null or empty message through Preconditions.checkNotEmpty
 * before storing the code.
 */
package app.errors;

import com.google.android.gms.common.internal.Preconditions;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(String str, int i) {
        super(str);
        Preconditions.checkNotEmpty(str, "Provided message must not be empty.");
        this.errorCode = i;
    }

    public ErrorCodeException(String str, int i, Exception exception) {
        super(str, exception);
        Preconditions.checkNotEmpty(str, "Provided message must not be empty.");
        this.errorCode = i;
    }
}
