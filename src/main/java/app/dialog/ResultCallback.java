package app.dialog;

/**
 * Reports either a selection carrying the fragment, or a cancellation.
 */
public interface ResultCallback {
    void onSelected(B0.p_2 fragment);

    void onCancelled();
}
