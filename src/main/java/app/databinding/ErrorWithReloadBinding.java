package app.databinding;

import android.view.View;

import app.databinding.bindings.ViewBindingAdapter;
import app.lifecycle.StateLiveData;
import app.ui.actions.StoreViewModel;

/**
 * Shows an included error-with-reload layout whose root is visible only while showContent is true.
 * Bits: 1 is the error flag, 2 the included binding, 4 the model, and 8 a full rebind.
 */
public final class ErrorWithReloadBinding extends ModelItemBinding {
    public static final r0.g_2.d_2 sIncludes = new r0.g_2.d_2(2);
    public long mDirtyFlags;

    static {
        sIncludes.a(0, new int[] {1}, new int[] {2131493104}, new String[] {"view_error_with_reload_button"});
    }

    public ErrorWithReloadBinding(r0.c_2 bindingComponent, View root, FooterBinding binding) {
        super(bindingComponent, root, binding);
    }

    /**
     * Slot 0 is the error flag passed to F(0, ...) in p() and slot 1 is the included binding. Any
     * other slot, or a field id other than 0, changes nothing.
     */
    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            FooterBinding footerBinding = (FooterBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.t_2 liveData = (androidx.lifecycle.t_2) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The included binding receives the same lifecycle owner.
     */
    @Override
    public final void D(androidx.lifecycle.o_2 lifecycleOwner) {
        super.D(lifecycleOwner);
        this.binding.D(lifecycleOwner);
    }

    @Override
    public final void setModel(StoreViewModel StoreViewModel) {
        this.model = StoreViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        h(105);
        z();
    }

    @Override
    public final void p() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreViewModel model = this.model;
        // 0xd is 1 | 4 | 8, so bit 2 alone skips the recomputation and only the included binding
        // runs.
        long modelDirty = dirtyFlags & 0xdL;
        boolean showContent = false;
        if (modelDirty != 0L) {
            Boolean errorFlagValue = null;
            StateLiveData errorFlag;
            if (model != null) {
                errorFlag = model.errorFlag;
            } else {
                errorFlag = null;
            }
            F(0, errorFlag);
            // With no model or no flag, C receives null.
            showContent = !r0.g_2.C(errorFlag != null ? (Boolean) errorFlag.d() : errorFlagValue);
        }
        if (modelDirty != 0L) {
            ViewBindingAdapter.setVisible(this.binding.rootLayout, showContent);
        }
        // Runs on every pass, so the included layout's own pending changes are applied even when
        // this binding has none.
        this.binding.q();
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.binding.t()) {
            return true;
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.binding.u();
        z();
    }
}
