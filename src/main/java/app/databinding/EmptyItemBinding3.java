package app.databinding;

import android.view.View;

/**
 * Has no bound values. Its flags only record that u() ran, until the next p() clears them.
 */
public final class EmptyItemBinding3 extends EmptyBinding2
{
    public long dirtyFlags;
    
    public EmptyItemBinding3(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
    
    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean t() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void u() {
        synchronized (this) {
            // 1 is the only bit, so t() is true exactly between u() and the next p().
            this.dirtyFlags = 1L;
        }
        this.z();
    }
    
    @Override
    public final boolean x(final int localFieldId, final int propertyId, final Object sender) {
        return false;
    }
}
