/*
 * Hosts an included step-header binding and forwards an item into it. setItem() stores the item
 * and raises a dirty bit. executeBindings() takes and clears the bits, pushes the item to the
 * included binding through setModel() when the item or a full rebind is flagged, and then runs the
 * included binding's own pending work. Change reports from the included binding arrive through
 * onFieldChange() as local field 0. hasPendingBindings() and invalidateAll() also consult and
 * invalidate the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.onestop2.IntResourceLabel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.telrelia.app.R;

/**
 * Dirty bits: 0x1 means the included header reported a change, 0x2 means item was set, and 0x8 is
 * the full rebind requested by invalidateAll().
 */
public final class OneStopStepBinding extends ListHostBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view at binding index 0 contains an include of
        // view_onestop_step_header, whose binding fills index 1 of the three-slot bindings array.
        sIncludes.setIncludes(0, new String[] {"view_onestop_step_header"}, new int[] {1}, new int[] {R.layout.view_onestop_step_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296530, 2);
    }

    public long dirtyFlags;

    /**
     * The header becomes contentBinding in ListHostBinding and is the object that every method
     * here forwards to.
     */
    public OneStopStepBinding(DataBindingComponent bindingComponent, View root, ImageSetBinding2 header) {
        super(bindingComponent, root, header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when the included header has unexecuted work, even if this binding's own
        // bits are clear.
        if (contentBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IntResourceLabel item = this.item;
        // 0xa is item (0x2) or full rebind (0x8). A change reported only by the header gives 0x1,
        // and 0x1 & 0xa = 0, so the item is not resent and only the include's own pending work
        // runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.contentBinding.setModel(item);
        }
        // Runs on every pass, so the included binding applies a model just set as well as its own
        // earlier changes.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full rebind redraws the header and not only this
        // binding's item.
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ImageSetBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ImageSetBinding2 object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x1 only makes hasPendingBindings() true; no mask in executeBindings() tests
                    // it.
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the item before raising 0x2, so the next executeBindings() reads the new value.
     */
    @Override
    public final void setItem(IntResourceLabel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

}
