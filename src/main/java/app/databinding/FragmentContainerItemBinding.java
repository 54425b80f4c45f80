package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;

/**
 * Has no variables or observed fields. x() always returns false and p() only clears the flags, so
 * the container view is never touched here.
 */
public final class FragmentContainerItemBinding extends FragmentContainerBinding2
{
    public long dirtyFlags;

    public FragmentContainerItemBinding(final DataBindingComponent dataBindingComponent, final View view, final FragmentContainerView fragmentContainerView) {
        super(dataBindingComponent, view, fragmentContainerView);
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
            // Bit 1 marks a pending pass until p() clears it.
            this.dirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final boolean x(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
