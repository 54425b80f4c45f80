/*
 * Reacts to a tap on an item in a single-choice list. It passes the tapped index and the
 * fragment's title to the fragment's callback, then stores the index as the fragment's position,
 * then sets the positive button's enabled state from that index.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** Handles clicks on the choices. */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final SingleChoiceDialog fragment;

    public ChoiceClickListener(SingleChoiceDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SingleChoiceDialog dialogFragment = fragment;
        String title = dialogFragment.title;

        // The callback is told only when a title exists, but the position and button are updated
        // either way.
        if (title != null) {
            SingleChoiceDialog.DialogCallback callback = dialogFragment.getCallback();
            if (callback != null) {
                callback.onChoiceChanged(which, title);
            }
        }

        // ChoiceShowListener reads this same field to set the button when the dialog is shown.
        dialogFragment.position = which;

        // The positive button is only enabled once a choice is selected.
        AlertDialog alertDialog = null;
        if (dialog instanceof AlertDialog) {
            alertDialog = (AlertDialog) dialog;
        }

        if (alertDialog != null) {
            // Example: which = 2 gives true and enables the button; which = -1 gives false and
            // disables it.
            boolean enabled = which > -1;
            View positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setEnabled(enabled);
            }
        }
    }
}
