/*
 * Shows or hides an included reload footer according to the model's error flag. setModel() stores
 * the StoreViewModel and sets bit 4. executeBindings() then reads model.errorFlag, registers it as
 * observed slot 0 so later value changes set bit 1 through onFieldChange(), and shows the footer's
 * rootLayout only when the flag is not true. The included FooterBinding shares this binding's
 * lifecycle owner, invalidation and pending state, and every pass ends by running its bindings.
 */
package app.databinding;

import android.view.View;

import app.adapters.ViewBindingAdapter;
import app.livedata.StateLiveData;
import app.ui.actions.StoreViewModel;
import jp.telrelia.app.R;

public final class ErrorWithReloadBinding extends ModelItemBinding {
    /**
     * Declares one include at root index 0: layout view_error_with_reload_button, placed as
     * binding slot 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags;
    /** ModelItemBinding's model and included footer, under the names this binding reads them. */
    private StoreViewModel model;
    private final FooterBinding binding = footer;

    static {
        sIncludes.setIncludes(0, new String[] {"view_error_with_reload_button"}, new int[] {1}, new int[] {R.layout.view_error_with_reload_button});
    }

    public ErrorWithReloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FooterBinding binding) {
        super(bindingComponent, root, binding);
    }

    /**
     * Slot 0 is the error flag passed to updateLiveDataRegistration(0, ...) in executeBindings() and slot 1 is the included binding. Any
     * other slot, or a field id other than 0, changes nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData bound inside the included footer is observed with the same
        // lifecycle owner as this binding.
        this.binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setModel(StoreViewModel StoreViewModel) {
        this.model = StoreViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreViewModel model = this.model;
        // Mask 0xd is bits 1, 4 and 8: error flag changed, new model, full rebind. Bit 2, a change
        // inside the footer, is left out. After setModel() alone the flags are 4, and 4 & 0xd = 4,
        // so visibility is recomputed. After a footer change alone the flags are 2, and 2 & 0xd =
        // 0, so only the footer's own bindings run.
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
            // Registration is renewed on each recompute, so after a model swap changes to the new
            // model's flag are the ones that mark bit 1.
            updateLiveDataRegistration(0, errorFlag);
            // safeUnbox turns null into false, so with no model, or a flag with no value yet,
            // showContent is true. A flag holding true gives false and hides the footer.
            showContent = !androidx.databinding.ViewDataBinding.safeUnbox(errorFlag != null ? (Boolean) errorFlag.getValue() : errorFlagValue);
        }
        if (modelDirty != 0L) {
            ViewBindingAdapter.setVisible(this.binding.rootLayout, showContent);
        }
        // Runs on every pass, even when no bit of the mask matched, so pending changes inside the
        // footer are still applied.
        executeBindingsOn(this.binding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included footer counts as pending here too, even when this binding's
        // own flags are 0.
        if (this.binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit and lies inside the 0xd mask, so the next pass
            // recomputes visibility.
            this.mDirtyFlags = 8L;
        }
        this.binding.invalidateAll();
        requestRebind();
    }
}
