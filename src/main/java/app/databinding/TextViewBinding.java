package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.error.ErrorItem;

/**
 * Binds one TextView to the warning text of the ErrorItem.ErrorWarning held in the inherited
 * status field.
 */
public final class TextViewBinding
        extends StatusItemBinding
{
    public final TextView textView0;
    public long dirtyFlags;

    public TextViewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View itemView) {
        super(bindingComponent, itemView, 0);
        // All bits are set so that the first executeBindings() pass treats every bound value as changed.
        this.dirtyFlags = -1L;
        final Object[] bindChildren = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, itemView, 1, null, null);
        (this.textView0 = (TextView)bindChildren[0]).setTag((Object)null);
        this.setRootTag(itemView);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter that runs during executeBindings() leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ErrorItem.ErrorWarning status = this.status;
        String warning;
        // Mask 0x3 is 0x1 from setStatus plus 0x2 from invalidateAll(). A null status writes null text.
        if ((dirtyFlags & 0x3L) != 0x0L && status != null) {
            warning = status.getWarning();
        }
        else {
            warning = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView0, warning);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object sender, final int propertyId) {
        return false;
    }

    @Override
    public final void setStatus(final ErrorItem.ErrorWarning status) {
        this.status = status;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }
}
