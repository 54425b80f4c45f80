package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one RecyclerView with no bound values. u() sets bit 1, p() clears it, and t() reports
 * whether that pass is still pending.
 */
public final class RecyclerBinding2 extends RecyclerBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public RecyclerBinding2(r0.c_2 bindingComponent, View root, RecyclerView view) {
        super(bindingComponent, root, view);
    }

    @Override
    public final void p() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void u() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
       sViewsWithIds = new SparseIntArray();
       // The recycler's id maps to slot 1.
       sViewsWithIds.put(2131297050, 1);
    }
}
