package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Has no variables or observed fields. x() always returns false and executeBindings() only clears the flags, so
 * the flexbox view is never changed from here.
 */
public final class FlexLayoutBinding2 extends FlexLayoutBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    public FlexLayoutBinding2(final DataBindingComponent dataBindingComponent, final View view, final FlexboxLayout flexboxLayout) {
        super(dataBindingComponent, view, flexboxLayout);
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
            // Bit 1 is the only flag, and it stays set until the next executeBindings().
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        (viewIds = new SparseIntArray()).put(2131296650, 1);
    }
}
