/*
 * Concrete binding with no bound values: executeBindings only clears the dirty flags, so no view
 * is written here. invalidateAll sets the single flag and schedules a rebind, hasPendingBindings
 * reports whether that flag is set, and onFieldChange returns false for every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class EmptyListBinding extends SimpleBinding3
{
    /**
     * Filled once when the class loads, with two key-to-index pairs.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        idToIndex.put(2131296707, 1);
        idToIndex.put(2131297080, 2);
    }
    
    public EmptyListBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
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
            // 1 is the only bit, so hasPendingBindings() is true exactly between invalidateAll() and the next executeBindings().
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object sender, final int propertyId) {
        return false;
    }
}
