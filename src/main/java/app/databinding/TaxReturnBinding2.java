package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.telrelia.app.ui.main.manage.ManageFragment;

/**
 * Passes one manage fragment to two included sections. Dirty bits: 1 = view model, 2 = full
 * rebind.
 */
public final class TaxReturnBinding2 extends ManageBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ManageBinding mFirstIncluded;
    public final ManageBinding2 mSecondIncluded;

    public long mDirtyFlags = -1L;

    public TaxReturnBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 7: root 0, includes 1 and 2, and the texts at slots 3 to 6 from the id map.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        TextView boundView3 = (TextView) bindings[3];
        TextView boundView4 = (TextView) bindings[4];
        TextView boundView5 = (TextView) bindings[5];
        TextView boundView6 = (TextView) bindings[6];
        LinearLayout boundView0 = (LinearLayout) bindings[0];
        this.mFirstIncluded = (ManageBinding) bindings[1];
        // Include slots can come back null, hence the guard.
        if (this.mFirstIncluded != null) {
            setContainedBinding(this.mFirstIncluded);
        }
        boundView0.setTag((Object) null);
        this.mSecondIncluded = (ManageBinding2) bindings[2];
        if (this.mSecondIncluded != null) {
            setContainedBinding(this.mSecondIncluded);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(ManageFragment model) {
        this.mViewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object mObj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ManageFragment model = this.mViewModel;
        // Mask 3: a new model or a full rebind pushes the same model to both includes.
        if ((dirtyFlags & 3) != 0) {
            this.mFirstIncluded.setManageItem(model);
            this.mSecondIncluded.setHandler(model);
        }
        // Called on every pass, even when this binding's own flags are clear.
        executeBindingsOn(this.mFirstIncluded);
        executeBindingsOn(this.mSecondIncluded);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here.
        if (this.mFirstIncluded.t()) {
            return true;
        }
        if (this.mSecondIncluded.t()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Resets both includes so the whole tree rebinds together.
        this.mFirstIncluded.u();
        this.mSecondIncluded.u();
        requestRebind();
    }

    static {
        String[] layoutNames = {"view_tax_return_issuing_certificates_on_telrelia", "view_tax_return_receive_certificate_from_municipality"};
        int[] layoutIds = {2131493213, 2131493214};
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 0 holds both includes at slots 1 and 2. The names and ids are paired by position
        // and must stay in this order to match the constructor's casts.
        sIncludes.setIncludes(0, new int[]{1, 2}, layoutIds, layoutNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296819, 3);
        sViewsWithIds.put(2131296820, 4);
        sViewsWithIds.put(2131296822, 5);
        sViewsWithIds.put(2131296823, 6);
    }

}
