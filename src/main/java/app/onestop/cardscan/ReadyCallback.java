/*
 * Single-method callback with no arguments, invoked through onReady.
 */
package app.onestop.cardscan;

public interface ReadyCallback {
    void onReady();
}
