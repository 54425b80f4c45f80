/*
 * Click listener that dismisses its DeliveryCalendarDialogFragment with both arguments false,
 * whatever view was clicked.
 */
package app.calendar.listeners;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final DeliveryCalendarDialogFragment owner;

    public ToggleClickListener(DeliveryCalendarDialogFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Get the value of the isCalendarShowing field
        boolean isCalendarShowing = DeliveryCalendarDialogFragment.isCalendarShowing;

        // Same call and arguments as ClickDelegate makes on its dialog.
        owner.dismissDialog(false, false);
    }
}
