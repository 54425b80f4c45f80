/*
 * An unchecked exception that carries only a message, so methods throwing it need not declare it.
 */
package app.common;

public final class UninitializedStateException extends RuntimeException {
    public UninitializedStateException(String message) {
        super(message);
    }
}
