/*
 * Wraps the one RecyclerView passed to the parent and keeps only the pending-state flag:
 * invalidateAll() sets it and requests a rebind, and executeBindings() clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no bound values; executeBindings() only clears flags and writes no views.
 */
public final class RecyclerViewBinding extends ListBinding2 {
    /**
     * Starts at 0 because the constructor does not call invalidateAll().
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // Locked because hasPendingBindings() and invalidateAll() use this field under the same
        // lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RecyclerViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull RecyclerView listView) {
        super(bindingComponent, root, listView);
    }
}
