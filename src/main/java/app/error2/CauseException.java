/*
 * Checked exception that only wraps a cause; its message is the cause's toString.
 */
package app.error2;

public final class CauseException extends Exception {

    public CauseException(Throwable cause) {
        super(cause);
    }
}
