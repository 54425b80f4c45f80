/*
 * The view comes straight from the constructor rather than from mapBindings. The constructor does
 * not call invalidateAll, so no pass is queued until a caller invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one RecyclerView with no bound values. invalidateAll() sets bit 1, executeBindings() clears it, and hasPendingBindings() reports
 * whether that pass is still pending.
 */
public final class RecyclerBinding2 extends RecyclerBaseBinding {

    /**
     * Maps one view id to bindings slot 1. This class's constructor does not read the table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so hasPendingBindings() is false right after construction.
     */
    public long mDirtyFlags;

    public RecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView view) {
        super(bindingComponent, root, view);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
       sViewsWithIds = new SparseIntArray();
       sViewsWithIds.put(2131297050, 1);
    }
}
