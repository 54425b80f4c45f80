/*
 * Abstract binding that stores an ErrorItem.ErrorWarning in status for a subclass's setStatus to
 * bind.
 */
package app.databinding;

import android.view.View;

import app.onestop.error.ErrorItem;

public abstract class StatusItemBinding extends androidx.databinding.ViewDataBinding {
    public ErrorItem.ErrorWarning status;

    public abstract void setStatus(final ErrorItem.ErrorWarning p0);

    public StatusItemBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
