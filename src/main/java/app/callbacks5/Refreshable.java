/*
 * Declares a single no-argument refresh callback with no result.
 */
package app.callbacks5;

public interface Refreshable {
    void refresh();
}
