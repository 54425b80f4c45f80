/*
 * Wraps the included product-list layout of a home tab and keeps it in step with this binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings are each passed on to
 * the included tabs binding. A change that the included binding reports through onFieldChange sets
 * bit 0x1.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.telrelia.app.R;

public final class HomeTabProductListBinding extends HomeTabBinding  {

    /**
     * Two slots: the root in slot 0 and the included product list in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        // included layouts: parent index, layout names, binding indexes, layout ids
        sIncludes.setIncludes(0,
            new String[] {"view_home_tab_product_list"},
            new int[] {1},
            new int[] {R.layout.view_home_tab_product_list});
    }

    public HomeTabProductListBinding(DataBindingComponent bindingComponent, View root, WebRecyclerBinding tabs) {
        super(bindingComponent, root, tabs);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; the included binding keeps its own flags, so it is
                // invalidated next.
                mDirtyFlags = 0x2L;
        }
        tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe LiveData under the same
        // lifecycle.
        tabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabs((WebRecyclerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabs(WebRecyclerBinding tabs, int fieldId) {
        // Only field id 0 counts; any other id returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Nothing here reads the flags: each pass clears them and runs the included binding.
        executeBindingsOn(tabs);
    }
    // dirty bits: 0x1 tabs, 0x2 all
    public long mDirtyFlags;
}
