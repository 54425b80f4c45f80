/*
 * Binding for a panel of two Buttons and a LinearLayout, all passed unchanged to
 * ThreeButtonBinding, which binds no variables and tracks nothing but a dirty flag.
 * invalidateAll() sets the flag and asks for a rebind, hasPendingBindings() reports whether it is
 * set, and executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Layout with no variables and no observed fields: x() always returns false, bit 1 means a full
 * rebind, and executeBindings() only clears it because nothing is computed.
 */
public final class ButtonPanelBinding extends ThreeButtonBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Either 0 (nothing pending) or 1 (full rebind requested). Only invalidateAll() sets it and
     * only executeBindings() clears it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296475, 1);
        sViewsWithIds.put(2131297268, 2);
        sViewsWithIds.put(2131296530, 3);
        sViewsWithIds.put(2131296474, 4);
        sViewsWithIds.put(2131297202, 5);
        sViewsWithIds.put(2131296423, 6);
    }

    public ButtonPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button button, LinearLayout linearLayout, Button button2) {
        super(bindingComponent, root, button, linearLayout, button2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This runs under the same lock as invalidateAll(), so a request that arrives after
            // the clear leaves bit 1 set for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the flag is stored, so the scheduled pass sees a pending rebind.
        requestRebind();
    }
}
