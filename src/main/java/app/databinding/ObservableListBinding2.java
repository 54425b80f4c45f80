/*
 * Concrete binding over a single ObservableRecyclerView with no models or observed fields, so its
 * only state is a one-bit dirty flag.
 */
package app.databinding;

import android.view.View;

import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;

/**
 * executeBindings() only clears the flags; nothing is ever written to the recycler view.
 */
public final class ObservableListBinding2 extends RecyclerBinding4 {
    /**
     * Starts at 0, so hasPendingBindings() stays false until invalidateAll() sets bit 1.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ObservableListBinding2(DataBindingComponent dataBindingComponent, View view, ObservableRecyclerView observableRecyclerView) {
        // Only forwards to the superclass; it does not call invalidateAll().
        super(dataBindingComponent, view, observableRecyclerView);
    }
}
