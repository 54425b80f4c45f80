package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.state.ScreenState;

/**
 * Row that shows ScreenState.Message.message in one TextView. The root LinearLayout has no bound
 * value.
 */
public final class SingleStringItemBinding extends SingleStringBinding
{
    public final TextView mboundView1;
    public long dirtyFlags;
    
    public SingleStringItemBinding(final r0.c_2 dataBindingComponent, final View view) {
        super(dataBindingComponent, view, 0);
        // All bits are set so that the first p() pass binds the text.
        this.dirtyFlags = -1L;
        final Object[] bindChildren = r0.g_2.w(dataBindingComponent, view, 2, null, null);
        ((LinearLayout)bindChildren[0]).setTag((Object)null);
        (this.mboundView1 = (TextView)bindChildren[1]).setTag((Object)null);
        this.E(view);
        this.u();
    }
    
    @Override
    public final void p() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a concurrent setItem is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ScreenState.Message item = this.item;
        String message;
        // 0x3 is 0x1 from setItem plus 0x2 from u(). A null item writes null text.
        if ((dirtyFlags & 0x3L) != 0x0L && item != null) {
            message = item.message;
        }
        else {
            message = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            s0.e_2.a(this.mboundView1, message);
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
            // 2 is the bit above setItem's 0x1.
            this.dirtyFlags = 2L;
        }
        this.z();
    }
    
    @Override
    public final boolean x(final int localFieldId, final int propertyId, final Object sender) {
        return false;
    }
    
    @Override
    public final void setItem(final ScreenState.Message item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.h(60);
        this.z();
    }
}
