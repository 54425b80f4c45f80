/*
 * Checked exception that carries only a message, with no cause.
 */
package app.tagmanager;

public final class EvaluationException extends Exception {
    public EvaluationException(String str) {
        super(str);
    }
}
