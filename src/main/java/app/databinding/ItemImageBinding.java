/*
 * Concrete binding for an image frame layout with no variables. The dirty flag only records that a
 * rebind is pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import jp.telrelia.app.R;

public final class ItemImageBinding extends ImageFrameBinding {

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the view found by this id in slot 4 of the mapped views.
        sViewsWithIds.put(R.id.maps_help_image, 4);
    }
    /**
     * Defaults to 0, so no rebind is pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemImageBinding(DataBindingComponent bindingComponent, View root
            , ImageView frameView, FrameLayout mediaTouchInfoLayout
    ) {
        super(bindingComponent, root
            , frameView, mediaTouchInfoLayout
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
            // Bit 1 keeps hasPendingBindings true until the next executeBindings resets the flags.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
