package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;

/**
 * Has no variables or observed fields. x() always returns false and executeBindings() only clears the flags, so
 * the container view is never touched here.
 */
public final class FragmentContainerItemBinding extends FragmentContainerBinding2
{
    public long dirtyFlags;

    public FragmentContainerItemBinding(final DataBindingComponent dataBindingComponent, final View view, final FragmentContainerView fragmentContainerView) {
        super(dataBindingComponent, view, fragmentContainerView);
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
            // Bit 1 marks a pending pass until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
