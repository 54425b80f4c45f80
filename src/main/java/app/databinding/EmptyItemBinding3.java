package app.databinding;

import android.view.View;

/**
 * Has no bound values. Its flags only record that invalidateAll() ran, until the next executeBindings() clears them.
 */
public final class EmptyItemBinding3 extends EmptyBinding2
{
    public long dirtyFlags;
    
    public EmptyItemBinding3(final Object bindingComponent, final View view, final int localFieldCount) {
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
