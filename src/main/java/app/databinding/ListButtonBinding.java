/*
 * Implements the panel binding over a linear layout, a button and a recycler view with only a
 * one-bit dirty flag. invalidateAll sets the bit and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/**
 * Holds views only. With no variables, executeBindings() just clears the flags and x() never reports a change.
 */
public final class ListButtonBinding extends RecyclerPanelBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    public ListButtonBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout linearLayout, final Button button, final RecyclerView recyclerView) {
        super(dataBindingComponent, view, linearLayout, button, recyclerView);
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
        // Called after the lock is released, so the pass is not scheduled while the lock is held.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        (viewIds = new SparseIntArray()).put(2131297050, 1);
        // Two entries, filled once when the class loads and shared by every instance.
        ListButtonBinding.viewIds.put(2131296905, 2);
    }
}
