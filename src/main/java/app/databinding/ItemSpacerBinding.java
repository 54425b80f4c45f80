/*
 * Binding for a divider cell layout that carries no variables, so binding passes only clear the
 * dirty flag. inflate is the entry point that creates it through DataBindingUtil.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.telrelia.app.R;

public final class ItemSpacerBinding extends PlainBinding {

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 1);
    }
    public long mDirtyFlags;

    public static ItemSpacerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The root and attach flag are passed straight through. With attachToRoot false, the
        // parent's layout params still apply but the view is not added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.view_calendar_monthly_divider_cell_item, root, attachToRoot);
    }

    public ItemSpacerBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending rebind until executeBindings resets it; the field starts at 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
