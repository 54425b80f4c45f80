/*
 * A one-method callback interface; handle takes no arguments and returns nothing.
 */
package app.dialog;

public interface BackHandler {
    void handle();
}
