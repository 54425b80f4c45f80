package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with no variables. executeBindings() only clears the bit and x() never sets one, so only invalidateAll() makes it
 * pending.
 */
public final class PlainItemBindingImpl extends PlainBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views, placed in binding slots 1 to 3.
        sViewsWithIds.put(2131297210, 1);
        sViewsWithIds.put(2131297212, 2);
        sViewsWithIds.put(2131297213, 3);
    }

    public long mDirtyFlags;


    public PlainItemBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * True if this binding has any pending bindings that need to be executed.
     *
     * @return True if this binding has pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    /**
     * No observed fields, so outside changes never mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
