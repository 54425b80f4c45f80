/*
 * A NullPointerException subtype, made with or without a message, that callers can catch apart
 * from other null errors.
 */
package app.common;

public final class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
