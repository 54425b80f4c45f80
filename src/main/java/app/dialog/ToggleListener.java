/*
 * A callback receiving a long key and whether it is marked.
 */
package app.dialog;

public interface ToggleListener {
    void onItemToggled(long key, boolean isMarked);
}
