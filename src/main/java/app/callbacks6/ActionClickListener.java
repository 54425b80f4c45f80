/*
 * Dialog button listener that calls invoke on the held ConditionLoaderTask for every click,
 * ignoring which button was pressed, and does not dismiss the dialog itself.
 */
package app.callbacks6;

import android.content.DialogInterface;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final ConditionLoaderTask action;

    public ActionClickListener(ConditionLoaderTask action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.action.invoke();
    }
}
