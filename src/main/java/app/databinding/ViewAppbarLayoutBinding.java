package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.telrelia.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one included view_appbar_layout. Every override here also forwards to mHandler, so the
 * nested binding is reset, checked and rerun along with this one.
 */
public final class ViewAppbarLayoutBinding extends PresenterBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The include table has 3 slots: view index 1 is an include under parent index 0, and
        // view_pager takes index 2. Every index must stay below 3.
        sIncludes.setIncludes(0, new int[]{1}, new int[]{R.layout.view_appbar_layout}, new String[]{"view_appbar_layout"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public ViewAppbarLayoutBinding(DataBindingComponent bindingComponent, View root, ToolbarBinding3 appbarLayout)
    {
        super(bindingComponent, root, appbarLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(mHandler);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports dirty if either this mask is non-zero or the nested binding's hasPendingBindings() is true.
        if (mHandler.t()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full reset leaves only bit 0x2 set. The include is reset after this binding's own
            // mask.
            mDirtyFlags = 0x2L;
        }
        mHandler.u();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBinding3 handler = (ToolbarBinding3) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
