package app.dialog;

/**
 * Reports whether the implementer is currently enabled; no other contract is defined here.
 */
public interface Enableable {
    boolean isEnabled();
}
