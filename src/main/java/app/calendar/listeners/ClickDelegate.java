/*
 * Click listener that dismisses its UnlistedOrderDialog, passing false for both arguments whatever
 * view was clicked.
 */
package app.calendar.listeners;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final UnlistedOrderDialog owner;

    public ClickDelegate(UnlistedOrderDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        UnlistedOrderDialog dialog = owner;

        dialog.dismissDialog(false, false);
    }
}
