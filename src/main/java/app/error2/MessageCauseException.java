/*
 * Checked exception passing both message and cause straight to Exception.
 */
package app.error2;

public final class MessageCauseException extends Exception {

    public MessageCauseException(String message, Throwable tr) {
        super(message, tr);
    }
}
