/*
 * Concrete binding that shows a ScreenState.Message's text in a TextView inside a LinearLayout.
 * setItem stores the message and sets bit 0x1, and invalidateAll sets 0x2. executeBindings writes
 * item.message into the TextView whenever either bit was set since the last pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.state.ScreenState;

public final class SingleStringItemBinding extends SingleStringBinding
{
    public final TextView mboundView1;
    public long dirtyFlags;
    
    public SingleStringItemBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        super(dataBindingComponent, view, 0);
        // All bits are set so that the first executeBindings() pass binds the text.
        this.dirtyFlags = -1L;
        // Two bound views: index 0 is the root LinearLayout and index 1 the TextView; their tags
        // are cleared once mapped.
        final Object[] bindChildren = androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
        ((LinearLayout)bindChildren[0]).setTag((Object)null);
        (this.mboundView1 = (TextView)bindChildren[1]).setTag((Object)null);
        this.setRootTag(view);
        // Replaces the -1 with 2, which still matches mask 0x3, and schedules the first pass.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ScreenState.Message item = this.item;
        String message;
        // 0x3 is 0x1 from setItem plus 0x2 from invalidateAll(). A null item writes null text.
        if ((dirtyFlags & 0x3L) != 0x0L && item != null) {
            message = item.message;
        }
        else {
            message = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object sender, final int propertyId) {
        // Returns false for every id, as the constructor tracks no observable fields.
        return false;
    }
    
    @Override
    public final void setItem(final ScreenState.Message item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Example: setItem on a bound row leaves mask 0x1, so the next pass takes the 0x3 branch
        // and writes the new message.
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }
}
