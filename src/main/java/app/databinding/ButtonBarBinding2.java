/*
 * Binds a layout with a button, a frame container and four id-mapped views, and has no bound
 * variables. Its whole update cycle is invalidateAll setting one dirty bit and requesting a
 * rebind, and executeBindings clearing that bit; hasPendingBindings reports whether the bit is
 * still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class ButtonBarBinding2 extends ButtonFrameBinding  {

    /**
     * Maps four view ids to binding slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.icon, 1);
        sViewsWithIds.put(app.R.id.title, 2);
        sViewsWithIds.put(app.R.id.details, 3);
        sViewsWithIds.put(app.R.id.label, 4);
    }

    public ButtonBarBinding2(DataBindingComponent bindingComponent, View root, Button button,
            FrameLayout container) {
        super(bindingComponent, root, button, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No data objects are observed, so no field change can ever mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    public long mDirtyFlags;
}
