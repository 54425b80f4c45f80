/*
 * Implements the step-header binding with no variables of its own: each pass clears its flags and
 * then runs the included binding, and pending work in the include counts as pending here. A change
 * reported by the include sets bit 0x1 and returns true, so the framework schedules a new pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.telrelia.app.R;

public final class StepHeaderItemBinding extends StepHeaderBinding
{
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includes;

    public StepHeaderItemBinding(final DataBindingComponent dataBindingComponent, final View view, final ImageSetBinding2 imageSetBinding2) {
        super(dataBindingComponent, view, imageSetBinding2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs on every pass whatever flags were read, so the include is brought up to date each
        // time.
        executeBindingsOn(this.stepHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.stepHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind; executeBindings clears it along with 0x1 without reading
            // either bit.
            this.dirtyFlags = 4L;
        }
        // invalidateAll() also runs on the include before requestRebind().
        this.stepHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final ImageSetBinding2 imageSetBinding2 = (ImageSetBinding2) object;
        // Field id 0 means the whole include changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    static {
        (includes = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[] { "view_onestop_step_header" }, new int[] { 1 }, new int[] { R.layout.view_onestop_step_header });
    }
}
