/*
 * Checked exception that carries a numeric error code and requires a non-empty message. The
 * constructor that takes a cause always sets the code to 13, while the other stores the code it is
 * given.
 */
package app.error3;

import com.google.android.gms.common.internal.Preconditions;

public final class ValidationException extends Exception {
    public final int errorCode;

    public ValidationException(Exception cause, String message) {
        super(message, cause);
        // The check runs after super(), so an empty message throws during construction and no
        // exception object is returned to the caller.
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = 13;
    }

    public ValidationException(String message, int errorCode) {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = errorCode;
    }
}
