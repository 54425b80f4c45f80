/*
 * Callback whose onSelected receives a Fragment; onCancelled takes no arguments.
 */
package app.dialog;

public interface ResultCallback {
    void onSelected(androidx.fragment.app.Fragment fragment);

    void onCancelled();
}
