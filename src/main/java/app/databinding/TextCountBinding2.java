/*
 * Binds an ErrorItem.ErrorTitle to a title TextView by setting the string resource id that the
 * item returns from getTitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.onestop.error.ErrorItem;

public final class TextCountBinding2 extends SingleTextItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    static {
        // Maps one view id to binding slot 2.
        sViewsWithIds.put(2131296909, 2);
    }

    @Override
    public final void setItem(final ErrorItem.ErrorTitle errorTitle) {
        this.mItem = errorTitle;
        synchronized (this) {
            // 0x1 and the full-rebind bit 0x2 both fall in the 0x3 mask read by executeBindings;
            // 60 is the property id announced to observers.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Stays 0 when the item is null; otherwise getTitle's value is used as a resource id.
        int titleResId = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ErrorItem.ErrorTitle errorTitle = this.mItem;
        if ((dirtyFlags & 0x3L) != 0x0L && errorTitle != null) {
            titleResId = errorTitle.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The int overload of setText treats the value as a string resource id.
            this.titleText.setText(titleResId);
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
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public TextCountBinding2(final androidx.databinding.DataBindingComponent component, final View view, final TextView textView) {
        super(component, view, textView);
    }
}
