/*
 * Runs once the dialog is displayed. It reads the position that ChoiceClickListener writes on each
 * tap, so the button's state on show matches the last recorded selection.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** Enables the positive button on show only when a choice is already selected. */
public final class ChoiceShowListener implements DialogInterface.OnShowListener {

    public final SingleChoiceDialog fragment;

    public ChoiceShowListener(SingleChoiceDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        AlertDialog alertDialog = null;
        // Any other DialogInterface is left untouched, since only AlertDialog offers getButton
        // here.
        if (dialog instanceof AlertDialog) {
            alertDialog = (AlertDialog) dialog;
        }

        if (alertDialog != null) {
            int position = fragment.position;
            // Example: a stored position of 0 enables the button; -1 disables it.
            boolean enabled = position > -1;
            View positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setEnabled(enabled);
            }
        }
    }
}
