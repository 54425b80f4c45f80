/*
 * Concrete RecyclerBinding that binds no variables. Its dirty bits only record whether a pass is
 * pending, and executeBindings() just clears them without touching recyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class RecyclerListBinding2 extends RecyclerBinding {
    /**
     * Starts at 0, so nothing is pending until invalidateAll() runs.
     */
    public long dirtyFlags = 0x0L;

    public RecyclerListBinding2(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll() keeps hasPendingBindings()
            // consistent across threads.
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 so hasPendingBindings() reports pending work until the next executeBindings() clears it.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }
}
