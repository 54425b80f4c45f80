package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * The only bit is 0x1, set by invalidateAll(). executeBindings() clears it without touching any view. x() ignores every
 * notification, so hasPendingBindings() is true only between invalidateAll() and the next executeBindings().
 */
public final class FragmentBinding2 extends FragmentContainerBinding3  {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public FragmentBinding2(androidx.databinding.DataBindingComponent component, View view,
                    FragmentContainerView fragmentContainer) {
        super(component,
                        view,
                        fragmentContainer);
    }
}
