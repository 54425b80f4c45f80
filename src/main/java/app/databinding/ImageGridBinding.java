/*
 * Binds a grid of four images, a button and a title image inside a constraint layout, with no
 * variables. Its only bound effect is that a full rebind sets the constraint layout invisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.BindingAdapters;

public final class ImageGridBinding extends ImageButtonsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps seven view ids to slots 2 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297291, 2);
        sViewsWithIds.put(2131296598, 3);
        sViewsWithIds.put(2131296594, 4);
        sViewsWithIds.put(2131296595, 5);
        sViewsWithIds.put(2131296596, 6);
        sViewsWithIds.put(2131296597, 7);
        sViewsWithIds.put(2131296640, 8);
    }
    /**
     * It starts at -1L, and the constructor's invalidateAll() narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout constraintRoot;

    public ImageGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 9 slots and no included layouts, so null is passed for the include table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ImageGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four grid images come from slots 4 to 7, the button from slot 8 and the title image
        // from slot 2.
        super(bindingComponent, root
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (Button) bindings[8]
                , (ImageView) bindings[2]
                );
        ((FrameLayout) bindings[0]).setTag(null);
        // The constraint layout in slot 1 is the only view that executeBindings() changes.
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit that the 0x3 mask in executeBindings() matches.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No setter raises a bit, so only the 0x2 from invalidateAll() reaches here, and constraintRoot is
        // always given false on that pass.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleOrInvisible(constraintRoot, false);
        }
    }
}
