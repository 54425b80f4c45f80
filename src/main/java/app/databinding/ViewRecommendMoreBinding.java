package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.telrelia.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Wraps one included view_recommend_more layout. Every override forwards to mHeader, so the nested
 * binding is reset, checked and rerun with this one.
 */
public final class ViewRecommendMoreBinding extends RecyclerListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The include sits at view index 2 under parent index 1. tabs and recycler_view take 3 and
        // 4, all below the table size of 5.
        sIncludes.setIncludes(1, new int[]{2}, new int[]{R.layout.view_recommend_more}, new String[]{"view_recommend_more"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public ViewRecommendMoreBinding(DataBindingComponent bindingComponent,
            View root, ButtonItemBinding2 buttonItem,
            RecyclerView recyclerView)
    {
        super(bindingComponent, root, buttonItem, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(mHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mHeader.t()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full reset leaves only 0x4 set. Bit 0x1 is set later by x(), only for local field
            // 0 with fieldId 0.
            mDirtyFlags = 0x4L;
        }
        mHeader.u();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ButtonItemBinding2 header = (ButtonItemBinding2) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
