/*
 * Implements the container binding with a one-bit dirty flag: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reports it, and executeBindings clears it. The flag is read and
 * written only inside blocks synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Holds only the container layout. With no variables, executeBindings() just clears the flags and x() never
 * reports a change.
 */
public final class ContainerListBinding extends ContainerLinearBinding
{
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    public ContainerListBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout linearLayout) {
        super(dataBindingComponent, view, linearLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        // requestRebind is called after the synchronized block ends, so the lock is not held while
        // the pass is scheduled.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        (viewIds = new SparseIntArray()).put(2131297371, 1);
        // The table is filled once when the class loads and is shared by every instance; it holds
        // four entries.
        ContainerListBinding.viewIds.put(2131296835, 2);
        ContainerListBinding.viewIds.put(2131296570, 3);
        ContainerListBinding.viewIds.put(2131296495, 4);
    }
}
