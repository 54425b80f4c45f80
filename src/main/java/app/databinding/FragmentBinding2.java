package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * The only bit is 0x1, set by u(). p() clears it without touching any view. x() ignores every
 * notification, so t() is true only between u() and the next p().
 */
public final class FragmentBinding2 extends FragmentContainerBinding3  {
    public long dirtyFlags;

    @Override
    public final void p() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean t() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        z();
    }

    @Override
    public final boolean x(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    public FragmentBinding2(r0.c_2 component, View view,
                    FragmentContainerView fragmentContainer) {
        super(component,
                        view,
                        fragmentContainer);
    }
}
