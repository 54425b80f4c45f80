/*
 * Binds a ManageFragment into a container that holds three included layouts, each with its own
 * child binding. setManageModel marks the model dirty; executeBindings hands it to all three
 * children and then runs each child's pending bindings. invalidateAll and hasPendingBindings also
 * reach the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import jp.telrelia.app.R;
import jp.telrelia.app.ui.main.manage.ManageFragment;
import jp.telrelia.app.view.CustomNestedScrollView;

public final class TaxReturnManageBinding extends ManageContentBinding {
    /**
     * Sized for the six binding slots that mapBindings fills below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ManageBaseBinding statusBinding;
    public final ManageRowBinding guideBinding;

    static {
        // included layouts placed into slots 2, 3 and 4 of the container
        final String[] layouts = {"view_tax_return_status", "view_tax_return_required_certificate", "view_tax_return_guide"};
        // Index 1 is the parent view, the container LinearLayout, that holds the three includes.
        sIncludes.setIncludes(1, layouts, new int[]{2, 3, 4}, new int[]{R.layout.view_tax_return_status, R.layout.view_tax_return_required_certificate, R.layout.view_tax_return_guide});
        sViewsWithIds = new SparseIntArray();
        // The scroll view is found by id and goes to slot 5.
        sViewsWithIds.put(2131296870, 5);
    }

    public TaxReturnManageBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private TaxReturnManageBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] data) {
        // Slot 2 is the view_tax_return_status include, passed up as statusInclude; slots 3 and 4
        // are the other two includes, kept below.
        super(component, view, (LinearLayout) data[1], (CustomNestedScrollView) data[5], (ManageItemBinding) data[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        ((FrameLayout) data[0]).setTag(null);
        this.statusBinding = (ManageBaseBinding) data[3];
        if (this.statusBinding != null) {
            // setContainedBinding registers each child with this binding, so the children follow
            // its lifecycle owner.
            setContainedBinding(this.statusBinding);
        }
        this.guideBinding = (ManageRowBinding) data[4];
        if (this.guideBinding != null) {
            setContainedBinding(this.guideBinding);
        }
        final androidx.databinding.ViewDataBinding statusInclude = this.statusInclude;
        if (statusInclude != null) {
            setContainedBinding(statusInclude);
        }
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ManageFragment manageModel = this.manageModel;
        // 0x6 is the model bit 0x2 or the full-rebind bit 0x4; 0x1 alone, set by onFieldChange,
        // pushes no model.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.statusBinding.setViewModel(manageModel);
            this.guideBinding.setManageItem(manageModel);
            this.statusInclude.setManage(manageModel);
        }
        // Each child's pending work runs on every pass, whatever this binding's own flags are.
        executeBindingsOn(this.statusInclude);
        executeBindingsOn(this.statusBinding);
        executeBindingsOn(this.guideBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any child counts as pending here too.
        return this.statusInclude.hasPendingBindings() || this.statusBinding.hasPendingBindings() || this.guideBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Children are invalidated too, so a full rebind also redraws the included layouts.
        this.statusInclude.invalidateAll();
        this.statusBinding.invalidateAll();
        this.guideBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the included ManageItemBinding; fieldId 0 from it sets 0x1 and returns true so
        // the base class rebinds, and any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        final ManageItemBinding manageItemBinding = (ManageItemBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final void setManageModel(final ManageFragment manageModel) {
        this.manageModel = manageModel;
        synchronized (this) {
            // 75 is the property id announced to observers.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(75);
        this.requestRebind();
    }
}
