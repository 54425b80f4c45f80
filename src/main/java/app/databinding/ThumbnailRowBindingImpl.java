/*
 * Concrete ThumbnailRowBinding that passes its four views straight to the superclass and keeps a
 * single dirty bit under its own lock. ZenneRoContentBindingImpl calls invalidateAll() and
 * executeBindingsOn() on the ThumbnailRowBinding it holds, so its passes follow that binding's
 * passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds no data, so bit 1 only marks the full rebind and executeBindings() just clears it.
 */
public final class ThumbnailRowBindingImpl extends ThumbnailRowBinding {
    /**
     * Maps four view ids to slots 1 to 4; the constructor takes its views as arguments instead of
     * reading this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until invalidateAll(); the constructor does not invalidate.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131297146, 1);
        sViewsWithIds.put(2131297143, 2);
        sViewsWithIds.put(2131297144, 3);
        sViewsWithIds.put(2131297142, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always false: no field is observed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ThumbnailRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ConstraintLayout container) {
        super(bindingComponent, root, firstImage, secondImage, thirdImage, container);
    }
}
