/*
 * Dialog button listener that dismisses its dialog on any click, whichever button was pressed.
 */
package app.callbacks6;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
